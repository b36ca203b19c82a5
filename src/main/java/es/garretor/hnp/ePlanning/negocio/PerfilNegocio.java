/*
 * Guards profile writes in PerfilDao with an existence check: an insert needs the profile to be
 * absent, and a delete or update needs it to be present. Any exception is logged and the method
 * returns false, while listing is passed through with no catch.
 */
package es.garretor.hnp.ePlanning.negocio;

import es.garretor.hnp.ePlanning.modelo.Perfil;
import es.garretor.hnp.ePlanning.persistencia.PerfilDao;

import java.util.Vector;

import org.apache.log4j.Logger;

public class PerfilNegocio {
    
    private PerfilDao perDao = null;
    private Logger log = null;

    public PerfilNegocio(Logger log) {
        this.log = log;
        perDao = new PerfilDao(this.log);
    }
    
    /**
     * A duplicate profile is not inserted and gives false, the same result as a failed insert, so
     * callers cannot tell the two cases apart.
     */
    public boolean NuevoPerfil(Perfil NuevoPerfil){
        boolean correcto = false;	

		try {
			boolean existe = perDao.ExistePerfil(NuevoPerfil);
			
			if (!existe){
				correcto = perDao.NuevoPerfil(NuevoPerfil);
			}	
		} catch (Exception e) {
			log.error("Error: " + e);
		}
		
		return correcto;
    }
    
    public boolean EliminarPerfil(Perfil perfil){
        boolean correcto=false;
        boolean existe=false;
        
        try{
            existe = perDao.ExistePerfil(perfil);
            if(existe){
                correcto = perDao.eliminarPerfil(perfil);
            }
        }catch (Exception e) {
			log.error("Error: " + e);

		}
        
        return correcto;
    }
    
    public Vector<Perfil>ListarPerfiles(){
        return perDao.ListarPerfiles();
    }
    
    /**
     * Existence is checked on antiguo, the stored profile, and both the new and the old profile
     * are handed to the DAO.
     */
    public boolean ModificarPerfil(Perfil perfil, Perfil antiguo){
        boolean correcto=false;
        boolean existe=false;
        
        try{
            existe = perDao.ExistePerfil(antiguo);
            
            if(existe){
                correcto = perDao.ModificarPerfil(perfil,antiguo);
            }
            
        }catch (Exception e) {
			log.error("Error: " + e);

		}
        return correcto;
    }
    
    
        
}
