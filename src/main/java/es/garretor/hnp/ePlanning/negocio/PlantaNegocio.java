/*
 * Guards planta writes in PlantaDao the same way the other business classes do: an insert runs
 * only when ExistePlanta is false, and a delete or update runs only when it is true. Any exception
 * is logged and becomes false.
 */
package es.garretor.hnp.ePlanning.negocio;

import es.garretor.hnp.ePlanning.modelo.Planta;
import es.garretor.hnp.ePlanning.persistencia.PlantaDao;

import java.util.Vector;

import org.apache.log4j.Logger;

public class PlantaNegocio {

    private PlantaDao planDao = null;
    private Logger log = null;

    public PlantaNegocio(Logger log) {
        // asigno el log que me llega del principio
        this.log = log;
        // creo el objeto Dao que necesito
        planDao = new PlantaDao(this.log);
    }
    
    /**
     * Passed straight to the DAO with no catch, so exceptions reach the caller.
     */
    public Vector<Planta> ListarPlantas(){
        return planDao.ListarPlantas();
    }

    /**
     * A planta that already exists is not inserted and gives false, the same result as a failed
     * insert.
     */
    public boolean NuevaPlanta(Planta NuevaPlanta) {
        boolean correcto = false;

        try {
            boolean existe = planDao.ExistePlanta(NuevaPlanta);

            if (!existe) {
                correcto = planDao.NuevaPlanta(NuevaPlanta);
            }
        } catch (Exception e) {
            log.error("Error: " + e);
        }
        return correcto;
    }
    
    public boolean EliminarPlanta (Planta planta){
        boolean correcto = false;
        boolean existe=false;
        
        try{
            existe = planDao.ExistePlanta(planta);
            
            if(existe){
                correcto = planDao.eliminarPlanta(planta);
            }
            
        }catch (Exception e) {
			log.error("Error: " + e);
		}
        return correcto;
    }
    
    /**
     * The existence check uses antigua, the stored version, and the DAO receives both the new and
     * the old values.
     */
    public boolean ModificarPlanta (Planta planta, Planta antigua){
        boolean correcto = false;
        boolean existe=false;
        
        try{
            existe = planDao.ExistePlanta(antigua);
            
            if(existe){
                correcto = planDao.ModificarPlanta(planta, antigua);
            }
            
        }catch (Exception e) {
			log.error("Error: " + e);
		}
        
        return correcto;
    }
}
