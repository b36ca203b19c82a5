/*
 * Wraps UsuarioDao for user operations. Inserts require the user to be absent, and deletes and
 * updates require the user to be present. Exceptions are logged and replaced by a default result:
 * false for writes, an empty vector for listing, or an empty Usuario for a lookup. Validation has
 * no catch and reports exactly what the DAO reports.
 */
package es.garretor.hnp.ePlanning.negocio;

import es.garretor.hnp.ePlanning.modelo.Usuario;
import es.garretor.hnp.ePlanning.persistencia.UsuarioDao;

import java.util.Vector;

import org.apache.log4j.Logger;

public class UsuarioNegocio {

    private Logger log = null;
    private UsuarioDao usuDao = null;

    @Override
    public String toString() {
        return "UsuarioNegocio";
    }

    public UsuarioNegocio(Logger log) {

        this.log = log;
        usuDao = new UsuarioDao(this.log);

    }

    /**
     * A duplicate user is not inserted and gives false.
     */
    public boolean NuevoUsuario(Usuario NuevoUsuario) {

        boolean correcto = false;

        try {
            boolean existe = usuDao.ExisteUsuario(NuevoUsuario);

            if (!existe) {
                correcto = usuDao.NuevoUsuario(NuevoUsuario);
            }
        } catch (Exception e) {
            log.error("Error: " + e);
        }

        return correcto;
    }

    /**
     * No catch, so a DAO exception reaches the caller instead of becoming false.
     */
    public boolean ValidarUsuario(Usuario usu) {
        return usuDao.ValidarUsuario(usu);
    }

    public boolean EliminarUsuario(Usuario usu) {
        // This method builds its own UsuarioDao with the same log and uses it for both the
        // existence check and the delete, not the usuDao field.
        UsuarioDao usuDao = new UsuarioDao(this.log);
        boolean correcto = false;

        try {
            boolean existe = usuDao.ExisteUsuario(usu);

            if (existe) {
                correcto = usuDao.EliminarUsuario(usu);
            }
        } catch (Exception e) {
            log.error("Error: " + e);
        }

        return correcto;
    }

    public Vector<Usuario> ListarUsuarios() {

        // Starting with an empty vector means an exception leaves the caller an empty list rather
        // than null.
        Vector<Usuario> lista = new Vector<Usuario>();
        try {
            lista = usuDao.ListarUsuarios();
        } catch (Exception e) {
            log.error("Error: " + e);
        }
        return lista;
    }

    public boolean SalirUsuario(Usuario usu) {
        boolean correcto = false;
        return correcto;
    }

    /**
     * Updates only an existing user; returns what the DAO update reports.
     */
    public boolean ModificarUsuario(Usuario UsuarioActualizado) {

        boolean correcto = false;

        try {
            boolean existe = usuDao.ExisteUsuario(UsuarioActualizado);

            if (existe) {
                correcto = usuDao.ModificarUsuario(UsuarioActualizado);
            }
        } catch (Exception e) {
            log.error("Error: " + e);

        }

        return correcto;
    }
    
    public Usuario BuscarUsuario(String uid) {
        // On an exception the caller gets this new, empty Usuario, and otherwise it gets whatever
        // the DAO returns for the uid.
        Usuario usuario = new Usuario();      
        try {
            usuario = usuDao.BuscarUsuario(uid);
	} catch (Exception e) {
            log.error("Error: "+e);
        }
	return usuario;
    }
}
