/*
 * Stores patient observations in observacionespac, where lookups and updates match on the cip
 * value. It can insert one, list those in force now, delete one by id, update the newest for a
 * cip, fetch the current one for a cip, and test whether a cip has any. Each method borrows a
 * connection from PoolDB under jdbc/eplanning, runs one statement, and returns its resources
 * through closeConexion in a finally block. Errors go to the injected Logger instead of being
 * thrown and come back as false, an empty vector or an empty ObservacionPaciente.
 */
package es.garretor.hnp.ePlanning.persistencia;

import es.garretor.hnp.ePlanning.modelo.ObservacionPaciente;
import es.garretor.hnp.ePlanning.util.PoolDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Vector;

import org.apache.log4j.Logger;

public class ObservacionesPacDao {

	private Logger log = null;
	/**
	 * Used by the read methods to turn date columns, fetched as text, into Timestamps; a
	 * mismatching value throws ParseException, which ends that read.
	 */
	SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
	public ObservacionesPacDao(Logger log) {
		this.log = log;
	}
	
	
	/**
	 * @param obs
	 * @return boolean
	 */
	public boolean NuevaObservacion(ObservacionPaciente obs){
		boolean correcto = false;
		// obs is dereferenced before the try, so a null obs propagates to the caller unlogged.
		String cip = obs.getCip();
		String nhc = obs.getNhc();
		Timestamp fecha_inicio = obs.getFecha_inicio();
		Timestamp fecha_fin = obs.getFecha_fin();
		String observacion =obs.getObservacion();
		String tipo = obs.getTipo();
		// The six placeholders are bound below in this column order; id is omitted and read back
		// by ListarObservaciones.
		String sql = "insert into eplanning.observacionespac (cip,nhc,fecha_inicio,fecha_fin,observacion,tipo)"+
					" values(?,?,?,?,?,?);";

		ResultSet res=null;
		PoolDB dbm = null;
		Connection bd=null;
		PreparedStatement st=null;
		
		dbm = PoolDB.getPool();
		try {

			bd=dbm.getConexion("jdbc/eplanning");
			st=bd.prepareStatement(sql);
			st.setString(1, cip);
			st.setString(2, nhc);
			st.setTimestamp(3, fecha_inicio);
			st.setTimestamp(4, fecha_fin);
			st.setString(5, observacion);
			st.setString(6, tipo);
			st.executeUpdate();
			
			// Reached only if executeUpdate did not throw; the row count is not checked.
			correcto = true;
		}catch (Exception e){
			correcto = false;
			log.error("Error: "+e);	
			
		}finally{
			try{
				// res stays null here because no query ran.
				dbm.closeConexion(bd,st,res);
				log.info("Conexión Cerrada");
			}catch (Exception e){
				log.error("Error: "+e);
			}
		}
		return correcto;
	}
	
	
	/**
	 * @return  Vector de observaciones de paciente
	 */
	public Vector<ObservacionPaciente> ListarObservaciones (){
		// Starts empty, so callers get an empty vector rather than null on failure; rows added
		// before an error are kept.
		Vector<ObservacionPaciente> observaciones = new Vector<ObservacionPaciente>();
		ObservacionPaciente aux=null;
		
		// Only observations whose period contains the database's current time are listed; one that
		// ended a minute ago is left out.
		String sql = "select * from eplanning.observacionespac where fecha_inicio <= CURRENT_TIMESTAMP() and fecha_fin >= CURRENT_TIMESTAMP();";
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
					// A parse failure ends the loop in the catch, dropping the remaining rows.
					Timestamp fecha_inicio= new Timestamp(sdf.parse(res.getString("fecha_inicio")).getTime());
					Timestamp fecha_fin= new Timestamp(sdf.parse(res.getString("fecha_fin")).getTime());
					String observacion =res.getString("observacion");
					
					String nhc=	res.getString("nhc");
					String cip=	res.getString("cip");
					String tipo= res.getString("tipo");
					
					System.out.println(fecha_inicio);
					aux= new ObservacionPaciente(observacion, fecha_inicio, fecha_fin,nhc,cip,tipo);
					// The id is set separately because this constructor takes none;
					// eliminarObservacion matches on it.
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
	 * @return boolean
	 */
	public boolean eliminarObservacion(ObservacionPaciente obs){
		boolean correcto = false;
		// An id with no row deletes nothing and still returns true.
		String id = obs.getId();	
		
		String sql = "delete from eplanning.observacionespac where id = ?;";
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
	 * @return boolean
	 */
	public boolean ModificarObservacion(ObservacionPaciente obs){
		boolean correcto = false;
		String sql ="";
	
		
		String cip = obs.getCip();
		// Dates become Timestamp.toString text for the database to convert; a null date throws
		// before the try.
		String fecha_inicio = obs.getFecha_inicio().toString();
		String fecha_fin = obs.getFecha_fin().toString();
		String observacion =obs.getObservacion();
		String tipo = obs.getTipo();
		
		// Only the patient's newest observation (the one the grid shows) receives the new dates,
		// text and type; older ones and nhc are left unchanged.
		sql="update eplanning.observacionespac set "+
				"fecha_inicio=?"+
				", fecha_fin=?"+
				", observacion= ?"+
				",tipo= ?"+
				" where cip = ? order by id desc limit 1"+
				";";
			
		// Logs only the statement text, without the bound values.
		log.trace(sql);
					
		ResultSet res=null;
		PoolDB dbm = null;
		Connection bd=null;
		PreparedStatement st=null;
		
		
		try {
			dbm = PoolDB.getPool();
			bd=dbm.getConexion("jdbc/eplanning");
			st=bd.prepareStatement(sql);
			st.setString(1, fecha_inicio);
			st.setString(2, fecha_fin);
			st.setString(3, observacion);
			st.setString(4, tipo);
			// cip is bound last to fill the placeholder in the where clause.
			st.setString(5, cip);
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
	 * @param cip
	 * @return ObservacionPaciente
	 */
	public ObservacionPaciente buscarObservacion(String cip){
		// Returned unchanged when cip is null, nothing is current or the query fails, so the
		// result is never null.
		ObservacionPaciente observacion = new ObservacionPaciente();
		 if(cip!=null){
		 String sql ="select * from eplanning.observacionespac where cip= ?"+
				 " and fecha_inicio <= CURRENT_TIMESTAMP()"+
				 " and fecha_fin >= CURRENT_TIMESTAMP();";
		 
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
				st.setString(1, cip);
				res=st.executeQuery();
				
				// Each current row replaces the previous one, so the last row returned wins; id is
				// not read, and cip comes from the argument.
				while (res.next()){
						
						observacion = new ObservacionPaciente(res.getString("observacion"),
								 new Timestamp(sdf.parse(res.getString("fecha_inicio")).getTime()),
								 new Timestamp(sdf.parse(res.getString("fecha_fin")).getTime()),
								 res.getString("nhc"),
								 cip, res.getString("tipo"));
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
			
			
		 
			
		 }
			return observacion;
	}
	
	
	
	/**
	 * @param obs
	 * @return boolean
	 */
	public boolean ExisteObservacion (ObservacionPaciente obs){
		
		boolean existe=false;
		String cip= obs.getCip();
		
		
		// Matches on cip alone, so observations outside their dates count too.
		String sql = "select * from eplanning.observacionespac where cip = ?;";
		
		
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
			st.setString(1, cip);
			res=st.executeQuery();
			
			
			// A single next() settles it; if the query throws, existe stays false.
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
