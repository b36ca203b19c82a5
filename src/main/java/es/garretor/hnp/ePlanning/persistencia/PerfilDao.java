package es.garretor.hnp.ePlanning.persistencia;

import es.garretor.hnp.ePlanning.modelo.Perfil;
import es.garretor.hnp.ePlanning.util.PoolDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Clase PerfilDao
 * Implementa los métodos para las operaciones
 * con la base de datos de los Perfiles.
 */
public class PerfilDao {
	private Logger log = null;	
	/**
	 * @param log el log para mostrar los errores en la consola.
	 */
	public PerfilDao(Logger log){
		this.log = log;
	}
	
	/**
	 * Método ListarPerfiles
	 * @return un vector con todos los objetos Perfil
	 */
	public Vector<Perfil> ListarPerfiles(){		
		// Failures are logged and swallowed, so an empty vector means either no rows or a failed
		// query; callers cannot tell the two apart.
		Vector<Perfil> perfiles = new Vector<Perfil>();
		Perfil aux = null;
		// Unlike the other queries here this table name has no eplanning schema prefix, so it
		// relies on the connection's default schema.
		String sql = "select * from perfiles;";
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		Statement st = null;
		try{
			dbm = PoolDB.getPool();
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);			
			res = st.executeQuery(sql);			
			if(res != null){
				while (res.next()) {					
					String codigo = res.getString("cod_perfil");
					String descripcion = res.getString("des_perfil");
					aux = new Perfil(codigo, descripcion);
					perfiles.add(aux);
				}
			}
		}catch(Exception e){
			log.error("Error: "+e);
		}finally{
			try {
				// If getPool() threw, dbm is still null here; the resulting NullPointerException
				// is caught and logged by the inner catch.
				dbm.closeConexion(bd, st, res);
			} catch (Exception e) {				
				log.error("Error: "+e);
			}
		}		
		return perfiles;
	}
	/**
	 * @param cod el código del perfil del cual queremos su descripción.
	 * @return la descripción del perfil indicado
	 */
	public String getDescripcion(String cod) {
		// Returns "" both when the code does not exist and when the query fails.
		String descripcion = "";
		String sql = "select des_perfil from eplanning.perfiles where cod_perfil=?;";					
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;
		dbm = PoolDB.getPool();
		try{
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			st.setString(1, cod);
			res = st.executeQuery();			
			if(res != null){
				// If several rows matched, the last one read wins; with a unique cod_perfil there
				// is at most one.
				while (res.next()) {
					descripcion = res.getString("des_perfil");												
				}
			}else{
				log.error("res es null");				
			}
		}catch (Exception e){
			log.error("Error: "+e);
		}finally{
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: "+e);
			}
		}
		return descripcion;
	}
	/**
	 * Método ExistePerfil
	 * Comprobación de la existencia de un perfil, identificado por su código.
	 * Realiza una consulta en la bd, a la tabla de perfiles buscando
	 * un registro que tenga ese código
	 * @param p el perfil a buscar
	 * @return boolean que te indica si el perfil existe o no en la base de datos.
	 */
	public boolean ExistePerfil(Perfil p) throws SQLException {
		boolean existe = false;
		// A null p throws here, outside the try, so the exception reaches the caller instead of
		// being logged.
		String cod = p.getCod();
		String sql = "select * from eplanning.perfiles where cod_perfil = ?;";
		ResultSet res = null;
		PoolDB dbm=null;
		Connection bd=null;
		PreparedStatement st = null;
		try{
			dbm = PoolDB.getPool();				
			bd = dbm.getConexion("jdbc/eplanning");				
			st = bd.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			st.setString(1, cod);
			//Se ejecuta la consulta de selección creada anteriormente
			res = st.executeQuery();
			// Only the first row is checked; any match counts as existing.
			if(res.next()){				
				existe = true;
			}else{
				existe = false;
			}			
		}catch(Exception e){			
			log.error("Error: "+e);
			throw new SQLException(e);
		}finally{
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: "+e);
			}
		}		
		return existe;
	}
	/**
	 * Método NuevoPerfil
	 * Insertar un nuevo Perfil en la base de datos.
	 * @param NuevoPerfil el perfil a insertar
	 * @return boolean que te indica si se ha insertado el perfil en la base de datos.
	 */
	public boolean NuevoPerfil(Perfil NuevoPerfil) {
		boolean correcto = false;
		String cod = NuevoPerfil.getCod();
		String descripcion = NuevoPerfil.getDescripcion();
		// Values are bound by column position, so the table must keep the order code, then
		// description.
		String sql = "insert into eplanning.perfiles values(?,?);";		
		// res stays null in write methods; it is only passed so the shared closeConexion signature
		// can be reused.
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;
		// getPool() is called outside the try here, so an exception from it propagates to the
		// caller.
		dbm = PoolDB.getPool();
		try{			
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql);
			st.setString(1, cod);
			st.setString(2, descripcion);
			st.executeUpdate();  // a partir de la conexion con la BD, ejecuta la orden SQL
			correcto = true;
		}catch (Exception e){
			correcto = false;
			log.error("Error: "+e);
		}finally{
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: "+e);
			}			
		}		
		return correcto;
	}
	
	/**
	 * Método eliminarPerfil
	 * @param perfil es el objeto Perfil a borrar
	 * @return boolean que nos indica si todo ha ido correctamente y se ha borrado el perfil en la base de datos.
	 */
	public boolean eliminarPerfil(Perfil perfil) {
		boolean correcto = false;
		String cod = perfil.getCod();
		String sql = "delete from eplanning.perfiles where cod_perfil = ?;";
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;
		dbm = PoolDB.getPool();
		try{
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql);
			st.setString(1, cod);
			correcto = st.executeUpdate() > 0;  // a partir de la conexion con la BD, ejecuta la orden SQL
		}catch(Exception e){
			correcto = false;
			log.error("Error: "+e);
		}finally{
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: "+e);
			}			
		}
		
		return correcto;
	}
	/**
	 * Método ModificarPerfil
	 * Modifica un Perfil en la base de datos y por tanto en el modelo.
	 * @param perfil el objeto Perfil que tendrá lo cambios
	 * @param antiguo es el objeto sin los cambios para localizarlo en la base de datos.
	 * @return boolean que indica que se ha modificado correctamente en la base de datos
	 */
	public boolean ModificarPerfil(Perfil perfil, Perfil antiguo) {
		boolean correcto = false;		
		String cod_perfil = perfil.getCod();
		String des_perfil = perfil.getDescripcion();		
		String cod_old_perfil = antiguo.getCod();
		// If antiguo's code matches no row, nothing is updated yet the method still returns true.
		String sql = "update eplanning.perfiles set cod_perfil=?,des_perfil=? where cod_perfil = ?";
		// This prints only the placeholder SQL to standard output, never the bound values.
		System.out.println(sql);
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;
		try{
			dbm = PoolDB.getPool();			
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql);
			st.setString(1, cod_perfil);
			st.setString(2, des_perfil);
			st.setString(3, cod_old_perfil);
			st.executeUpdate();  // a partir de la conexion con la BD, ejecuta la orden SQL
			correcto = true;
		}catch(Exception e){
			correcto = false;
			log.error("Error: "+e);
		}finally{
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: "+e);
			}			
		}		
		return correcto;
	}//fin modificar perfil	
}
