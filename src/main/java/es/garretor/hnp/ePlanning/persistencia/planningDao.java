/*
 * Builds the Planning grid for one Planta. It first reads the enabled columns linked to the plant,
 * then writes icon paths into COL9 of the planning table from patient observations. It then
 * selects just those columns for the plant and turns each row into a FilaPaciente of Celda values.
 * Each row also gets an extra Observacion cell, looked up by the row's COL4 value. Every query
 * borrows its own pooled connection, and errors are logged rather than thrown.
 */
package es.garretor.hnp.ePlanning.persistencia;

import es.garretor.hnp.ePlanning.modelo.Celda;
import es.garretor.hnp.ePlanning.modelo.Columna;
import es.garretor.hnp.ePlanning.modelo.FilaPaciente;
import es.garretor.hnp.ePlanning.modelo.ObservacionPaciente;
import es.garretor.hnp.ePlanning.modelo.Planning;
import es.garretor.hnp.ePlanning.modelo.Planta;
import es.garretor.hnp.ePlanning.negocio.ObservacionesNegocio;
import es.garretor.hnp.ePlanning.negocio.ObservacionesPacNegocio;
import es.garretor.hnp.ePlanning.util.PoolDB;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import org.apache.log4j.Logger;

public class planningDao {

	private Logger log = null;
	private ObservacionesNegocio obsNegocio;

	public planningDao(Logger log) {

		this.log = log;
		obsNegocio = new ObservacionesNegocio(log);

	}

	public Planning initPlanning(Planta planta) {
		// Column codes are joined with commas and no comma after the last. For example, codes COL1
		// and COL4 give select COL1, COL4 from planning where codPlanta=?.
		String sql = "select ";

		Vector<Columna> columnas = mirarColumnas(planta);
		Planning planning = new Planning();

		planning.setPlanta(planta);
		planning.setColumnas(columnas);
		planning.setN_columnas(columnas.size());

		planning.setObservacionesPlanta(obsNegocio.ListarObservaciones());
		log.info("Observaciones cargadas en el planning");

		// Runs before the select so that COL9 already holds the current icon paths when the rows
		// are read.
		cargarRutas();

		for (int i = 0; i < columnas.size(); i++) {
			Columna miColumna = columnas.get(i);
			if ((i + 1) == columnas.size())
				sql += miColumna.getCodigo() + " ";
			else
				sql += miColumna.getCodigo() + ", ";
		}

		sql += "from planning where codPlanta=?";
		
		log.trace("Consulta del planning:\n"+sql);

		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;

		try {

			dbm = PoolDB.getPool();
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			st.setString(1, planta.getNombre_planta());
			res = st.executeQuery();

			while (res.next()) {
				FilaPaciente nuevaFila = new FilaPaciente();
				nuevaFila.setCeldas(new Vector<Celda>());
				// Stays "0" unless the plant's columns include COL4. In that case it takes that
				// cell's text, which becomes the key for the patient's observation.
				String cip = "0";

				for (int i = 0; i < columnas.size(); i++) {
					Celda nuevaCelda = new Celda();
					Columna miColumna = columnas.get(i);

					nuevaCelda.setColumna(miColumna.getDescripcion());
					nuevaCelda.setProtegida(false);
					// mirarColumnas selects only rows with activada='S', so every cell built here
					// is visible.
					nuevaCelda.setVisible(miColumna.getActivada());
					nuevaCelda.setCadena(res.getString(miColumna.getCodigo()));

					if (miColumna.getCodigo().equals("COL4"))
						cip = nuevaCelda.getCadena();

					nuevaFila.getCeldas().add(nuevaCelda);
				}

				// Observaciones de paciente

				ObservacionesPacNegocio obsPacienteNegocio = new ObservacionesPacNegocio(
						log);
				Celda celdaObservaciones = new Celda();

				// A null result from buscarObservacion would throw here, and the error would be
				// logged. Reading would stop, leaving only the rows added so far.
				celdaObservaciones.setCadena(obsPacienteNegocio
						.buscarObservacion(cip).getObservacion());
				celdaObservaciones.setColumna("Observacion");
				celdaObservaciones.setProtegida(false);
				celdaObservaciones.setVisible(true);

				nuevaFila.getCeldas().add(celdaObservaciones);

				planning.addFilas(nuevaFila);
			}

		} catch (Exception e) {
			log.error("Error: " + e);
		} finally {
			try {
				dbm.closeConexion(bd, st, res);
			} catch (Exception e) {
				log.error("Error: " + e);
			}
		}

		return planning;
	}

	/**
	 * Maps the 'S' flags of activada and defecto to booleans; any other defecto value becomes
	 * false. A null defecto throws, the error is logged, and the columns read so far are returned.
	 */
	private Vector<Columna> mirarColumnas(Planta p) {
		Vector<Columna> columnas = new Vector<Columna>();

		String sql = "select b.* from columna_planta a, info_planning b where a.codPlanta=?"
				+ " and a.codColumna=b.codigo and b.activada='S'";

		ResultSet res = null;
		PoolDB dbm = null;
		Connection bd = null;
		PreparedStatement st = null;
		try {

			dbm = PoolDB.getPool();
			bd = dbm.getConexion("jdbc/eplanning");
			st = bd.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY);
			st.setString(1, p.getNombre_planta());
			res = st.executeQuery();

			if (res != null) {

				while (res.next()) {
					Columna columna = new Columna();

					columna.setDescripcion(res.getString("descripcion"));
					columna.setCodigo(res.getString("codigo"));

					String activada = res.getString("activada");
					String defecto = res.getString("defecto");

					if (activada.equals("S"))
						columna.setActivada(true);
					else
						columna.setActivada(false);

					if (defecto.equals("S"))
						columna.setDefecto(true);
					else
						columna.setDefecto(false);

					columnas.add(columna);

				}
			}

		} catch (Exception e) {
			log.error("Error: " + e);
		} finally {
			try {
				dbm.closeConexion(bd, st, res);
			} catch (Exception e) {
				log.error("Error: " + e);
			}
		}

		return columnas;
	}

	/**
	 * For each patient observation, sets COL9 on rows whose COL4 equals the observation's cip.
	 * FARM writes images/atencion.png, IMP writes images/obs.png, and any other type writes an
	 * empty string. A failed update is logged without stopping the rest. When one cip has several
	 * observations, the last one listed wins.
	 */
	public void cargarRutas() {
		String tipo = "";
		String ruta = "";
		String cip = "";
		String sql = "";

		ObservacionesPacNegocio obsPacienteNegocio = new ObservacionesPacNegocio(
				log);
		Vector<ObservacionPaciente> obs = obsPacienteNegocio
				.ListarObservaciones();

		for (int i = 0; i < obs.size(); i++) {
			tipo = obs.get(i).getTipo();
			cip = obs.get(i).getCip();
			ruta = "";

			if (tipo.equals("FARM")) {
				ruta = "images/atencion.png";
			}

			if (tipo.equals("IMP")) {
				ruta = "images/obs.png";
			}

			sql = "update eplanning.planning set COL9 = ? where COL4= ?;";

			ResultSet res = null;
			PoolDB dbm = null;
			Connection bd = null;
			PreparedStatement st = null;

			try {

				dbm = PoolDB.getPool();
				bd = dbm.getConexion("jdbc/eplanning");
				st = bd.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY);
				st.setString(1, ruta);
				st.setString(2, cip);
				st.executeUpdate();

			} catch (Exception e) {
				log.error("Error: " + e);
			} finally {
				try {
					dbm.closeConexion(bd, st, res);
				} catch (Exception e) {
					log.error("Error: " + e);
				}
			}

		}

	}

}
