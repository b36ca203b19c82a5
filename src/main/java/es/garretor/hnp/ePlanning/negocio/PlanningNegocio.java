/*
 * Entry point for planning operations. initPlanning builds a new planningDao on each call with the
 * stored logger and returns the Planning that this DAO produces for the given planta.
 */
package es.garretor.hnp.ePlanning.negocio;

import es.garretor.hnp.ePlanning.modelo.Columna;
import es.garretor.hnp.ePlanning.modelo.FilaPaciente;
import es.garretor.hnp.ePlanning.modelo.Planning;
import es.garretor.hnp.ePlanning.modelo.Planta;
import es.garretor.hnp.ePlanning.persistencia.planningDao;

import java.util.Vector;

import org.apache.log4j.Logger;

public class PlanningNegocio {
    
    private Logger log;

    public PlanningNegocio(Logger log) {
        this.log = log;
    }
    
    /**
     * This constructor leaves log null, and initPlanning then hands that null logger to the DAO.
     */
    public PlanningNegocio() {
  
    }
    
    
    /**
     * No catch here, so any exception the DAO throws reaches the caller.
     */
    public Planning initPlanning(Planta planta){
        planningDao pDao = new planningDao(this.log);
        return pDao.initPlanning(planta);
    }
    public boolean OcultarPlanning(Planning planning){
        boolean correcto=false;
        return correcto;
    }
    public boolean CerrarPlanning(Planning planning){
        boolean correcto=false;
        return correcto;
    }
    
   
    
    public boolean VisualizarColumna(Columna col, Planning planning){
        boolean correcto=false;
        return correcto;
    }
    
    public boolean CrearColumna(Columna col){
        boolean correcto=false;
        return correcto;
    }
    
    public boolean OcultarColumna(Columna col, Planning planning){
        boolean correcto=false;
        return correcto;
    }
    
    public boolean EliminarColumna(Columna col, Planning planning){
        boolean correcto=false;
        return correcto;
    }
    
    public boolean AñadirFila(FilaPaciente fila, Planning planning){
        boolean correcto=false;
        return correcto;
    }
    public boolean EliminarFila(FilaPaciente fila, Planning planning){
        boolean correcto=false;
        return correcto;
    }
    public Vector<FilaPaciente> ListarFila(Planning planning){
        Vector<FilaPaciente> lista = new Vector<FilaPaciente>();
        return lista;
    }
}
