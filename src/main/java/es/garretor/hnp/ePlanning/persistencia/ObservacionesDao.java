/*
 * Stores ward observations in the observacionesp table. It can insert one, list all, delete or
 * update one by id, fetch the one in force now for a ward, and test whether a ward has any. Every
 * method takes a connection from the PoolDB singleton under jdbc/eplanning, runs one statement,
 * and returns connection, statement and result set through closeConexion in a finally block.
 * Errors are never thrown: they go to the Logger given to the constructor and come back as false,
 * an empty vector or an empty ObservacionPlanta. Read methods rebuild each row around a new Planta
 * made from the ward name and a fixed description.
 */
package es.garretor.hnp.ePlanning.persistencia;

import es.garretor.hnp.ePlanning.modelo.ObservacionPlanta;
import es.garretor.hnp.ePlanning.modelo.Planta;
import es.garretor.hnp.ePlanning.util.PoolDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Vector;

import org.apache.log4j.Logger;

public class ObservacionesDao {

	private Logger log = null;
	/**
	 * Shared by the read methods, which fetch date columns as text and parse them here into
	 * Timestamps; a value not matching this pattern throws ParseException and ends that read in
	 * its catch.
	 */
	SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * All messages of the instance go to this logger, and every method writes to it at least on
	 * error, so it must not be null.
	 */
	public ObservacionesDao(Logger log) {
		this.log = log;
	}
	
	
	/**
	 * @param obs observacion de planta a dar de alta
	 * @return <boolean> correcto
	 */
	public boolean NuevaObservacion(ObservacionPlanta obs){
		// Becomes true only if executeUpdate returns without throwing; the affected row count is
		// not checked.
		boolean correcto = false;
		// obs and its Planta are dereferenced before the try, so a null here propagates to the
		// caller unlogged.
		String planta = obs.getPlanta().getNombre_planta();
		Timestamp fecha_inicio = obs.getFecha_inicio();
		Timestamp fecha_fin = obs.getFecha_fin();
		String observacion =obs.getObservacion();
		
		
		
		// id is left out of the column list; ListarObservaciones reads it back from each row.
		String sql = "insert into eplanning.observacionesp (planta,fecha_inicio,fecha_fin,observacion)"+
					" values(?,?,?,?);";
		
		ResultSet res=null;
		PoolDB dbm = null;
		Connection bd=null;
		PreparedStatement st=null;
		
		// Taken before the try, so if getPool throws, the exception reaches the caller and the
		// finally block never runs.
		dbm = PoolDB.getPool();
		try {
			
			bd=dbm.getConexion("jdbc/eplanning");
			st=bd.prepareStatement(sql);
			st.setString(1, planta);
			st.setTimestamp(2, fecha_inicio);
			st.setTimestamp(3, fecha_fin);
			st.setString(4, observacion);
			st.executeUpdate();
			correcto = true;
		}catch (Exception e){
			correcto = false;
			log.error("Error: "+e);	
			
		}finally{
			try{
				// Runs on success and failure alike; res is still null because an update yields no
				// result set.
				dbm.closeConexion(bd,st,res);
				log.info("Conexión Cerrada");
			}catch (Exception e){
				log.error("Error: "+e);
			}
		}
		return correcto;
	}
	
	
	/**
	 * @return <Vector> vector de observaciones de planta
	 */
	public Vector<ObservacionPlanta> ListarObservaciones (){
		// Created up front so callers get an empty vector rather than null when the table is empty
		// or the query fails; rows added before a failure stay in it.
		Vector<ObservacionPlanta> observaciones = new Vector<ObservacionPlanta>();
		ObservacionPlanta aux=null;
		
		String sql = "select * from eplanning.observacionesp;";
		ResultSet res=null;
		PoolDB dbm = null;
		Connection bd=null;
		Statement st=null;
		
		try{	
			dbm = PoolDB.getPool();
			bd=dbm.getConexion("jdbc/eplanning");
			st=bd.createStatement(
		    	    ResultSet.TYPE_SCROLL_INSENSITIVE,
		    	    ResultSet.CONCUR_READ_ONLY);
			res=st.executeQuery(sql);
			if (res!=null)
				while (res.next()){
					
					String id =res.getString("id");
					String planta =res.getString("planta");
					// If a row's date fails to parse, the loop ends in the catch and later rows
					// are not returned.
					Timestamp fecha_inicio= new Timestamp(sdf.parse(res.getString("fecha_inicio")).getTime());
					Timestamp fecha_fin= new Timestamp(sdf.parse(res.getString("fecha_fin")).getTime());
					String observacion =res.getString("observacion");	
					
					// Only the ward name comes from the row; the second argument is a fixed text.
					Planta aux_planta= new Planta(planta,"planta auxiliar");
					aux= new ObservacionPlanta(observacion, fecha_inicio, fecha_fin,aux_planta);
					// The id is set afterwards because this constructor takes none; deletion and
					// update match on it.
					aux.setId(id);
					observaciones.add(aux);
				}
		}catch (Exception e){
			log.error("Error: "+e);	
			
		}finally{
			try{
				dbm.closeConexion(bd,st,res);
			}catch (Exception e){
				log.error("Error: "+e);
			}
		}
		return observaciones;
	}
	
	
	
	
	/**
	 * @param obs
	 * @return <boolean> correcto
	 */
	public boolean eliminarObservacion(ObservacionPlanta obs){
		
		boolean correcto = false;
		// Only the id is used; an id with no row deletes nothing and still returns true.
		String id = obs.getId();	
		
		
		String sql = "delete from eplanning.observacionesp where id = ?;";
		
		ResultSet res=null;
		PoolDB dbm = null;
		Connection bd=null;
		PreparedStatement st=null;
		
		dbm = PoolDB.getPool();
		try {

			
			bd=dbm.getConexion("jdbc/eplanning");
			st=bd.prepareStatement(sql);
			st.setString(1, id);
			st.executeUpdate();
			correcto = true;
		}catch (Exception e){
			correcto = false;
			log.error("Error: "+e);	
			
		}finally{
			try{
				dbm.closeConexion(bd,st,res);
				log.info("Conexión Cerrada");
			}catch (Exception e){
				log.error("Error: "+e);
			}
		}
		return correcto;

		
	}
	
	
	
	
	/**
	 * @param obs
	 * @return <boolean> correcto
	 */
	public boolean ModificarObservacion(ObservacionPlanta obs){
		boolean correcto = false;
		String sql ="";
	
		
		String planta = obs.getPlanta().getNombre_planta();
		// Dates are bound as Timestamp.toString text (yyyy-mm-dd hh:mm:ss.fffffffff), leaving
		// conversion to the database; a null date throws here, before the try.
		String fecha_inicio = obs.getFecha_inicio().toString();
		String fecha_fin = obs.getFecha_fin().toString();
		String observacion =obs.getObservacion();
		
		
		
		// Filters by id, so only the observation being edited gets the new ward, dates and text.
		sql = "update eplanning.observacionesp set planta=?"+
						",fecha_inicio=?"+
						", fecha_fin=?"+
						", observacion= ?"+
						" where id = ?"+
						";";
			
			
		ResultSet res=null;
		PoolDB dbm = null;
		Connection bd=null;
		PreparedStatement st=null;
		
		
		try {
			dbm = PoolDB.getPool();
			bd=dbm.getConexion("jdbc/eplanning");
			st=bd.prepareStatement(sql);
			st.setString(1, planta);
			st.setString(2, fecha_inicio);
			st.setString(3, fecha_fin);
			st.setString(4, observacion);
			st.setString(5, obs.getId());
			st.executeUpdate();
			correcto = true;
		}catch (Exception e){
			correcto = false;
			log.error("Error: "+e);	
			
		}finally{
			try{
				dbm.closeConexion(bd,st,res);
				log.info("Conexión Cerrada");
			}catch (Exception e){
				log.error("Error: "+e);
			}
		}
		return correcto;
	}
	
	
	
	/**
	 * @param obs
	 * @return <ObservacionPlanta> observacion
	 */
	public ObservacionPlanta VerObservacion (ObservacionPlanta obs){
		// Returned as is when no row matches or the query fails, so callers never get null.
		ObservacionPlanta aux = new ObservacionPlanta();
		String planta = obs.getPlanta().getNombre_planta();
		
		// Selects only observations whose start and end bracket the database's current time.
		String sql = "select * from eplanning.observacionesp where planta = ? and fecha_inicio <= CURRENT_TIMESTAMP() and fecha_fin >= CURRENT_TIMESTAMP();";
		ResultSet res=null;
		PoolDB dbm = null;
		Connection bd=null;
		PreparedStatement st=null;
		
		try{	
			dbm = PoolDB.getPool();
			bd=dbm.getConexion("jdbc/eplanning");
			st=bd.prepareStatement(sql,
		    	    ResultSet.TYPE_SCROLL_INSENSITIVE,
		    	    ResultSet.CONCUR_READ_ONLY);
			st.setString(1, planta);
			res=st.executeQuery();
			if (res!=null)
				while (res.next()){
					
					planta =res.getString("planta");
					Timestamp fecha_inicio= new Timestamp(sdf.parse(res.getString("fecha_inicio")).getTime());
					Timestamp fecha_fin= new Timestamp(sdf.parse(res.getString("fecha_fin")).getTime());
					String observacion =res.getString("observacion");	
					
					Planta aux_planta= new Planta(planta,"planta auxiliar");
					aux = new ObservacionPlanta(observacion, fecha_inicio, fecha_fin,aux_planta);
			}
		}catch (Exception e){
			log.error("Error: "+e);	
			
		}finally{
			try{
				dbm.closeConexion(bd,st,res);
			}catch (Exception e){
				log.error("Error: "+e);
			}
		}
		return aux;
	}
	
	
	
	
	/**
	 * @param obs
	 * @return boolean
	 */
	public boolean ExisteObservacion (ObservacionPlanta obs){
		
		boolean existe=false;
		String planta= obs.getPlanta().getNombre_planta();
		
		// Matches on ward name alone, so expired or future observations count too.
		String sql = "select * from eplanning.observacionesp where planta = ?;";
		
		
		ResultSet res=null;
		PoolDB dbm = null;
		Connection bd=null;
		PreparedStatement st=null;
		
		try {	
			dbm = PoolDB.getPool();
			bd=dbm.getConexion("jdbc/eplanning");
			st=bd.prepareStatement(sql,
		    	    ResultSet.TYPE_SCROLL_INSENSITIVE,
		    	    ResultSet.CONCUR_READ_ONLY);
			st.setString(1, planta);
			res=st.executeQuery();
			
			
			// One next() decides: any row means true, and a thrown query leaves existe false.
			if (res.next()){
				existe= true;
			}else{
				existe=false;
			}
			
			
			
		}catch (Exception e){
			log.error("Error: "+e);	
			
		}finally{
			try{
				dbm.closeConexion(bd,st,res);
				log.info("Conexión Cerrada");
			}catch (Exception e){
				log.error("Error: "+e);
			}
		}
		return existe;
	}
	
	
}
