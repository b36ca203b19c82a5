/*
 * Stores, reads, updates, deletes and checks user rows in the usuarios table. Each method borrows
 * a connection named jdbc/eplanning from the shared PoolDB pool and gives it back through
 * closeConexion in a finally block. NuevoUsuario writes passwords only as BCrypt hashes, and
 * ValidarUsuario checks logins against those hashes. Errors are mostly logged and swallowed: the
 * boolean methods return false, the read methods return whatever they had built, and only
 * ExisteUsuario rethrows.
 */
package es.garretor.hnp.ePlanning.persistencia;

import es.garretor.hnp.ePlanning.modelo.Perfil;
import es.garretor.hnp.ePlanning.modelo.Usuario;
import es.garretor.hnp.ePlanning.util.PoolDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.mindrot.jbcrypt.BCrypt;

public class UsuarioDao {

	private Logger log = null;

	public UsuarioDao(Logger log) {

		this.log = log;

	}

	/**
	 * Inserts by position with no column list, so the table's columns must run uid, nombre,
	 * apellidos, perfil, password. The profile code is read before the try, so a null Perfil
	 * throws out of the method instead of returning false. If the insert fails, for example
	 * because the table rejects a duplicate uid, the error is logged and the method returns false.
	 */
	public boolean NuevoUsuario(Usuario usu) throws SQLException {
		boolean correcto = false;
		String nombre = usu.getNombre();
		String apellidos = usu.getApellidos();
		String perfil = usu.getPerfil().getCod();
		String uid = usu.getUid();

		String sql = "insert into eplanning.usuarios values(?,?,?,?,?);";

		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;

		dbm = PoolDB.getPool();
		try {
			// Abrimos la conexión
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql);
			st.setString(1, uid);
			st.setString(2, nombre);
			st.setString(3, apellidos);
			st.setString(4, perfil);
			// gensalt makes a fresh salt that is embedded in the hash, so the same password stored
			// twice gives different strings. checkpw later reads the salt back from the stored
			// value.
			st.setString(5, BCrypt.hashpw(usu.getPassword(), BCrypt.gensalt()));
			st.executeUpdate();
			
			correcto = true;

		} catch (Exception e) {
			log.error("Error: " + e);
			correcto = false;
		} finally {
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: " + e);
			}
		}

		return correcto;
	}
	
	/**
	 * Only checks whether the query returns a first row. Unlike the other methods, it rethrows a
	 * failure as SQLException wrapping the cause, so callers can tell an error apart from an
	 * absent user.
	 */
	public boolean ExisteUsuario(Usuario usu) throws SQLException {
		boolean existe = false;
		String uid = usu.getUid();

		String sql = "select * from eplanning.usuarios where uid = ?;";

		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;

		dbm = PoolDB.getPool();
		try {
			// Abrimos la conexión
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			st.setString(1, uid);
			res = st.executeQuery();
			
			if(res.next()){
				existe = true;
			}
			else{
				existe = false;
			}


		} catch (Exception e) {
			log.error("Error: " + e);
			throw new SQLException(e);
		} finally {
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: " + e);
			}
		}

		return existe;
	}
	
	
	/**
	 * Builds one Usuario per row, in the order the database returns them. The Perfil carries only
	 * its code, and the password is not read. On error, the list filled so far is returned, so it
	 * may be empty or partial.
	 */
	public Vector<Usuario> ListarUsuarios() throws SQLException {

		String sql = "select * from usuarios;";
		Vector<Usuario> lista = new Vector<Usuario>();
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		dbm = PoolDB.getPool();
		Statement st = null;

		try {
			// Abrimos la conexión
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			res = st.executeQuery(sql);
			if (res != null) {
				while (res.next()) {
					Usuario auxU = new Usuario();
					Perfil auxP = new Perfil();

					auxU.setUid(res.getString("UID"));
					auxU.setNombre(res.getString("NOMBRE"));
					auxU.setApellidos(res.getString("APELLIDOS"));
					auxP.setCod(res.getString("PERFIL"));
					auxU.setPerfil(auxP);

					lista.add(auxU);

				}
			}

		} catch (Exception e) {
			log.error("Error: " + e);
		} finally {
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: " + e);
			}
		}

		return lista;
	}

	/**
	 * The join on a.perfil=b.cod_perfil means a user whose profile code has no perfiles row is not
	 * found. When nothing matches, or on error, the method returns the Usuario created up front
	 * with no fields set here, never null. If several rows came back, the last one's values would
	 * stay.
	 */
	public Usuario BuscarUsuario(String uid) throws SQLException {

		String sql = "select * from usuarios a, perfiles b where a.uid=? and a.perfil=b.cod_perfil";
		Usuario usuario = new Usuario();

		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		dbm = PoolDB.getPool();
		PreparedStatement st = null;
		try {
			// Abrimos la conexión
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			st.setString(1, uid);
			res = st.executeQuery();

			if (res != null) {
				while (res.next()) {

					Perfil perfil = new Perfil();

					usuario.setUid(res.getString("UID"));
					usuario.setNombre(res.getString("NOMBRE"));
					usuario.setApellidos(res.getString("APELLIDOS"));

					perfil.setCod(res.getString("COD_PERFIL"));
					perfil.setDescripcion(res.getString("DES_PERFIL"));

					usuario.setPerfil(perfil);
				}
			}
		} catch (Exception e) {
			log.error("Error: " + e);
		} finally {
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: " + e);
			}
		}

		return usuario;
	}

	/**
	 * Leaves the password hash untouched. Returns true whenever the update runs without error,
	 * even if no row had that uid, because the count from executeUpdate is ignored.
	 */
	public boolean ModificarUsuario(Usuario usu) {
		boolean correcto = false;
		String nombre = usu.getNombre();
		String apellidos = usu.getApellidos();
		String perfil = usu.getPerfil().getCod();
		String uid = usu.getUid();

		String sql = "update eplanning.usuarios set nombre=?,apellidos=?,perfil=?"
				+ " where uid = ?";

		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;

		try {
			dbm = PoolDB.getPool();

			// Abrimos la conexión
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql);
			st.setString(1, nombre);
			st.setString(2, apellidos);
			st.setString(3, perfil);
			st.setString(4, uid);
			st.executeUpdate();
			correcto = true;

		} catch (Exception e) {
			log.error("Error: " + e);
			correcto = false;
		} finally {
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: " + e);
			}
		}

		return correcto;

	}

	/**
	 * As in ModificarUsuario, returns true even when no row matched. It returns false only when an
	 * exception is logged.
	 */
	public boolean EliminarUsuario(Usuario usu){
		boolean correcto = false;
		String uid = usu.getUid();

		String sql = "delete from usuarios where uid=?;";
		
		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;

		try {
			dbm = PoolDB.getPool();

			// Abrimos la conexión
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql);
			st.setString(1, uid);
			st.executeUpdate();
			correcto = true;

		} catch (Exception e) {
			log.error("Error: " + e);
			correcto = false;
		} finally {
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: " + e);
			}
		}

		return correcto;
	
	}

	/**
	 * Loads the stored hash for the uid, and checkpw hashes the supplied plain-text password with
	 * the salt held in that hash. An unknown uid returns no rows and so gives false. An exception
	 * from checkpw is logged and also gives false.
	 */
	public boolean ValidarUsuario(Usuario usu){
		boolean correcto = false;

		String sql = "select uid,password from usuarios where uid = ?;";

		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		dbm = PoolDB.getPool();
		PreparedStatement st = null;

		try {
			// Abrimos la conexión
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			st.setString(1, usu.getUid());
			res = st.executeQuery();

			if (res != null) {

				while (res.next()) {

					if(BCrypt.checkpw(usu.getPassword(), res.getString("password")))
					{
						System.out.println("password correcta");
						correcto = true;
					}
					else
					{
						System.out.println("password incorrecta");
					}


				}
			}


		} catch (Exception e) {
			log.error("Error: " + e);
		} finally {
			try {
				dbm.closeConexion(bd, st, res);
				log.info("Conexión Cerrada");
			} catch (Exception e) {
				log.error("Error: " + e);
			}
		}

		return correcto;
	}
	
}
