package es.garretor.hnp.ePlanning.negocio;

import es.garretor.hnp.ePlanning.persistencia.errorDao;

import org.apache.log4j.Logger;

/**
 * Translates an error code into its description through the DAO.
 */
public class errorNegocio {
    private Logger log = Logger.getLogger(errorNegocio.class);
    /**
     * Field initializers run before the constructor body, so this DAO gets the class's own log,
     * not the one passed to the constructor.
     */
    private errorDao eDao = new errorDao(this.log);

    public errorNegocio(Logger log) {
            this.log = log;
    }
    
    public errorNegocio() {
  
    }
    
    /**
     * Returns an empty string when the lookup throws.
     */
    public String error(String cod_error){
        String des = "";
        
        try{
            des = eDao.error(cod_error);
        }catch(Exception e){
            log.error(e);
        }
        
        return des;
    }

    @Override
    public String toString() {
        return "errorNegocio []";
    }
}
