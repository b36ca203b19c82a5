/*
 * Sits between callers and ObservacionesDao for ObservacionPlanta records. Each write first
 * confirms with the DAO whether the record exists, then makes the change, and any exception is
 * logged through the shared log and turned into false. Listing and viewing go straight to the DAO
 * with no try, so their exceptions reach the caller.
 */
package es.garretor.hnp.ePlanning.negocio;

import es.garretor.hnp.ePlanning.modelo.ObservacionPlanta;
import es.garretor.hnp.ePlanning.persistencia.ObservacionesDao;

import java.util.Vector;

import org.apache.log4j.Logger;

public class ObservacionesNegocio {
    
    private ObservacionesDao obsDao = null;
    private Logger log = null;
    
    /**
     * The DAO is built with the same logger, so its messages and this class's errors go to one
     * log.
     */
    public ObservacionesNegocio(Logger log) {
        this.log = log;
        obsDao = new ObservacionesDao(this.log);
    }
    
    /**
     * Returns whatever the DAO insert reports.
     */
    public boolean NuevaObservacion(ObservacionPlanta obs){
        boolean correcto=false;
        
        try{
            correcto = obsDao.NuevaObservacion(obs);
        }catch (Exception e) {
			log.error("Error: " + e);
		}
		
		return correcto;
        
    }
    public Vector<ObservacionPlanta> ListarObservaciones(){
        return obsDao.ListarObservaciones();
    }
    
    public ObservacionPlanta VerObservacion(ObservacionPlanta obs){
        return obsDao.VerObservacion(obs);
    }
    
    /**
     * Deletes only when an observation with that id exists (the request carries only the id);
     * returns what the delete call reports.
     */
    public boolean EliminarObservacion(ObservacionPlanta obs){
        boolean correcto=false;
        boolean existe=false;
        
        try{
            // Existence is found by scanning the whole list and comparing ids with equals. With
            // stored ids 3 and 7 and a request id 7, existe turns true on the second element, and
            // the || keeps it true for any elements that follow.
            for (ObservacionPlanta o : obsDao.ListarObservaciones())
                existe = existe || o.getId().equals(obs.getId());
            if(existe){
                correcto = obsDao.eliminarObservacion(obs);
            }
        }catch (Exception e) {
			log.error("Error: " + e);
		}
        
        return correcto;
    }
    
    /**
     * Updates only when ExisteObservacion reports the record, and otherwise nothing is sent and
     * false is returned.
     */
    public boolean ModificarObservacion(ObservacionPlanta obs){
        boolean correcto=false;
        boolean existe=false;
        
        try{
            existe = obsDao.ExisteObservacion(obs);
            
            if(existe){
                correcto = obsDao.ModificarObservacion(obs);
            }
            
        }catch (Exception e) {
			log.error("Error: " + e);

		}
        return correcto;
    }
     
}
