package es.garretor.hnp.ePlanning.persistencia;

import es.garretor.hnp.ePlanning.modelo.Planta;
import es.garretor.hnp.ePlanning.util.PoolDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Clase PlantaDao
 * Implementa los métodos para las operaciones
 * con la base de datos de las Plantas.
 */
public class PlantaDao {
	private Logger log = null;	
	/**
	 * @param log el log para mostrar los errores en la consola.
	 */
	public PlantaDao(Logger log){
		this.log = log;
	}
	/**
	 * Returns every plant; on any failure the error is logged and an empty or partial vector is
	 * returned.
	 */
	public Vector<Planta> ListarPlantas(){		
		Vector<Planta> plantas = new Vector<Planta>();
		Planta aux = null;
		String sql = "select * from eplanning.plantas;";
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		Statement st = null;
		try{
			dbm = PoolDB.getPool();
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);			
			res = st.executeQuery(sql);			
			// executeQuery does not return null, so in practice this check always passes.
			if(res != null){
				while (res.next()) {				
					String cod_planta = res.getString("cod_planta");
					String des_planta = res.getString("des_planta");
					aux = new Planta(cod_planta, des_planta);
					plantas.add(aux);
				}
			}
		}catch(Exception e){
			log.error("Error: "+e);
		}finally{
			try {
				dbm.closeConexion(bd, st, res);
			} catch (Exception e) {				
				log.error("Error: "+e);
			}
		}		
		return plantas;
	}
	/**
	 * Método ExistePlanta
	 * Comprobación de la existencia de una planta
	 * Realiza una consulta en la bd, a la tabla de plantas buscando
	 * un registro que tenga ese código
	 * @param p la planta a buscar
	 * @return boolean que nos indica si la planta está en base de datos.
	 */
	public boolean ExistePlanta(Planta p) throws SQLException {
		boolean existe = false;
		// The value from getNombre_planta is used as the cod_planta key throughout this class.
		String cod = p.getNombre_planta();
		String sql = "select * from eplanning.plantas where cod_planta = ?;";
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
			// A failed query throws to the caller instead of reporting the ward as missing.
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
	 * Método NuevaPlanta
	 * Inserta una Planta en la base de datos.
	 * @param NuevaPlanta la planta a insertar
	 * @return boolean que indica si la operación ha sido correcta o no.
	 */
	public boolean NuevaPlanta(Planta NuevaPlanta) {
		boolean correcto = false;
		String cod = NuevaPlanta.getNombre_planta();
		String descripcion = NuevaPlanta.getDescripcion();
		// Positional insert: the table's first two columns must be code and description, in that
		// order.
		String sql = "insert into eplanning.plantas values(?,?);";		
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;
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
	 * Método eliminarPlanta
	 * @param planta Es el objeto Planta a borrar.
	 * @return boolean que indica si la operación ha sido correcta o no.
	 */
	public boolean eliminarPlanta(Planta planta) {
		boolean correcto = false;
		String cod = planta.getNombre_planta();
		String sql = "delete from eplanning.plantas where cod_planta = ?;";
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;
		dbm = PoolDB.getPool();
		try{
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql);
			st.setString(1, cod);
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
	}
	/**
	 * Método ModificarPlanta
	 * @param planta el objeto con los cambios.
	 * @param antigua el objeto antigua sin los cambios para rastrear en la base de datos.
	 * @return boolean que indica si la operación ha sido correcta o no.
	 */
	public boolean ModificarPlanta(Planta planta, Planta antigua) {
		boolean correcto = false;		
		String cod_planta = planta.getNombre_planta();
		String des_planta = planta.getDescripcion();		
		String cod_old_planta = antigua.getNombre_planta();
		String sql = "update eplanning.plantas set cod_planta=?,des_planta=? where cod_planta = ?";
		// Writes the statement text with placeholders to standard output, not to the logger.
		System.out.println(sql);
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;
		try{
			dbm = PoolDB.getPool();			
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql);
			st.setString(1, cod_planta);
			st.setString(2, des_planta);
			st.setString(3, cod_old_planta);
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
		
	}
	/**
	 * @param cod el código de la planta de la cual queremos su descripción.
	 * @return la descripción de la planta indicada
	 */
	public String getDescripcion(String cod) {
		String descripcion = "";
		String sql = "select des_planta from eplanning.plantas where cod_planta=?;";					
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
				while (res.next()) {
					descripcion = res.getString("des_planta");												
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

}
