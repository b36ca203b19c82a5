/*
 * Wraps ObservacionesPacDao for ObservacionPaciente records with a check-then-act pattern: the DAO
 * is asked whether the record exists before a delete or update, and any exception is logged and
 * reported as false. List and search calls pass straight through, so their exceptions are not
 * caught here.
 */
package es.garretor.hnp.ePlanning.negocio;

import es.garretor.hnp.ePlanning.modelo.ObservacionPaciente;
import es.garretor.hnp.ePlanning.persistencia.ObservacionesPacDao;

import java.util.Vector;

import org.apache.log4j.Logger;

public class ObservacionesPacNegocio {
    
    private ObservacionesPacDao obsDao = null;
    private Logger log = null;

    public ObservacionesPacNegocio(Logger log) {
        this.log = log;
        obsDao = new ObservacionesPacDao(this.log);
    }
    
    /**
     * Returns whatever the DAO insert reports.
     */
    public boolean NuevaObservacion(ObservacionPaciente obs){
        boolean correcto=false;
        
        try{
            correcto = obsDao.NuevaObservacion(obs);
        }catch (Exception e) {
			log.error("Error: " + e);
		}
		
		return correcto;
        
    }
    
    public Vector<ObservacionPaciente> ListarObservaciones(){
        return obsDao.ListarObservaciones();
    }
    
    /**
     * Looks up one observation by the patient's cip and returns whatever the DAO returns.
     */
    public ObservacionPaciente buscarObservacion(String cip){
        return obsDao.buscarObservacion(cip);
    }
    
    /**
     * A missing observation skips the delete and returns false, the same result as a failed
     * delete.
     */
    public boolean EliminarObservacion(ObservacionPaciente obs){
        boolean correcto=false;
        boolean existe=false;
        
        try{
            existe = obsDao.ExisteObservacion(obs);
            if(existe){
                correcto = obsDao.eliminarObservacion(obs);
            }
        }catch (Exception e) {
			log.error("Error: " + e);
		}
        
        return correcto;
    }
    
    /**
     * Acts as an upsert: an existing observation is updated and a missing one is inserted; the
     * result is that of the update or the insert.
     */
    public boolean ModificarObservacion(ObservacionPaciente obs){
        boolean correcto=false;
        boolean existe=false;
        
        try{
            existe = obsDao.ExisteObservacion(obs);
            if(existe){
                correcto = obsDao.ModificarObservacion(obs);
            }
            else{
                // This insert goes through NuevaObservacion, which catches and logs its own
                // exceptions, so a failed insert returns false here without reaching the outer
                // catch.
                correcto = this.NuevaObservacion(obs);
            }
        }catch (Exception e) {
			log.error("Error: " + e);

		}
        return correcto;
    }
     
    
}
