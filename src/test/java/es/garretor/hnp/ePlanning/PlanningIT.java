/*
 * Tests the planning jobs against a ward built fresh for each test in @Before: a plant, the
 * catalogue columns mapped to it, three patient rows and a current plant observation. Plant code
 * and CIP prefix come from codigo, so the rows of different tests never mix. Most tests first post
 * cargarPlanning to choose the plant, then fetch the grid or observation JSON through the same
 * cliente. That later request depends on the plant chosen earlier in the same cookie session.
 * Results are checked in the JSON, in the page or directly in the database.
 */
package es.garretor.hnp.ePlanning;

import static es.garretor.hnp.ePlanning.Cliente.codigo;
import static es.garretor.hnp.ePlanning.Cliente.ejecutar;
import static es.garretor.hnp.ePlanning.Cliente.valor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;

/**
 * The planning jobs of the Controller: a ward of three patients whose grid shows the catalogue
 * columns COL1, COL2, COL4 and COL9, then the patient's observation.
 */
public class PlanningIT {

	/**
	 * A new instance per test method, so the session cookie and the fields below start empty for
	 * each test.
	 */
	private final Cliente cliente = new Cliente();
	private String planta;
	private String cip;

	/**
	 * The catalogue rows are shared by all tests and runs, so "insert ignore" keeps a second
	 * insert from failing on them. The patients get CIPs cip+"A", cip+"B" and cip+"C" so each row
	 * can be picked out, and the plant observation's dates span the present.
	 */
	@Before
	public void unaPlantaConTresPacientes() throws Exception {
		planta = codigo("PL");
		cip = codigo("CIP");
		ejecutar("insert into plantas values (?, 'Medicina interna')", planta);
		ejecutar("insert ignore into info_planning values ('COL1','Cama','S','S'), ('COL2','Paciente','S','S'),"
				+ " ('COL4','CIP','S','S'), ('COL9','Aviso','S','N')");
		ejecutar("insert into columna_planta values (?,'COL1'), (?,'COL2'), (?,'COL4'), (?,'COL9')",
				planta, planta, planta, planta);
		ejecutar("insert into planning (codPlanta, COL1, COL2, COL4) values (?,'101','Ana',?), (?,'102','Luis',?),"
				+ " (?,'103','Eva',?)", planta, cip + "A", planta, cip + "B", planta, cip + "C");
		ejecutar("insert into observacionesp (planta, fecha_inicio, fecha_fin, observacion) values (?, ?, ?, ?)",
				planta, "2020-01-01 00:00:00", "2099-01-01 00:00:00", "Planta en obras");
	}

	/**
	 * Asks for one page of the plant chosen in the session and parses the answer, which holds
	 * "total" and "filas".
	 */
	private JsonObject grid(int inicio, int tamano) throws Exception {
		return JsonParser.parseString(cliente.get("Controller?operacion=planning&start=" + inicio + "&limit=" + tamano))
				.getAsJsonObject();
	}

	/**
	 * Saves a patient observation with fixed NHC, dates spanning the present and type "FARM". It
	 * returns the raw body so callers can compare it with {"success":true}.
	 */
	private String guardarObservacion(String cipPaciente, String texto) throws Exception {
		return cliente.post("operacion", "updateObs", "cip", cipPaciente, "nhc", "NHC1", "observaciones", texto,
				"fecha_ini", "2020-01-01 00:00:00", "fecha_fin", "2099-01-01 00:00:00", "tipo", "FARM");
	}

	@Test
	public void elegirPlantaMuestraSuObservacion() throws Exception {
		String pagina = cliente.post("operacion", "cargarPlanning", "planta", planta);
		assertTrue(pagina.contains("Planning de la planta " + planta));
		assertTrue(pagina.contains("Observación de la planta: Planta en obras"));
	}

	/**
	 * Cells come back under keys c1, c2 and so on rather than column names, so only the values of
	 * the first row are compared. The page from start 1 with size 1 must equal the second row of
	 * the full page, and total stays 3 whatever the page.
	 */
	@Test
	public void laRejillaDevuelveLasFilasDeLaPagina() throws Exception {
		cliente.post("operacion", "cargarPlanning", "planta", planta);
		JsonObject todo = grid(0, 25);
		assertEquals(3, todo.get("total").getAsInt());
		JsonArray filas = todo.getAsJsonArray("filas");
		assertEquals(3, filas.size());
		assertTrue(filas.get(0).toString(), filas.get(0).getAsJsonObject().entrySet().stream()
				.map(e -> e.getValue().getAsString()).collect(java.util.stream.Collectors.toSet())
				.containsAll(java.util.List.of("101", "Ana", cip + "A")));
		JsonObject segunda = grid(1, 1);
		assertEquals(3, segunda.get("total").getAsInt());
		assertEquals(1, segunda.getAsJsonArray("filas").size());
		assertEquals(filas.get(1), segunda.getAsJsonArray("filas").get(0));
	}

	@Test
	public void observacionDePlantaEnJson() throws Exception {
		// A quote and a newline in the stored text must come back intact through the JSON
		// escaping.
		ejecutar("update observacionesp set observacion=? where planta=?", "Planta en \"obras\"\nPasillo B", planta);
		cliente.post("operacion", "cargarPlanning", "planta", planta);
		JsonObject json = JsonParser.parseString(cliente.get("Controller?operacion=obsPlanta")).getAsJsonObject();
		assertEquals(1, json.get("total").getAsInt());
		JsonObject inf = json.getAsJsonArray("inf").get(0).getAsJsonObject();
		assertEquals(planta, inf.get("planta").getAsString());
		assertEquals("Planta en \"obras\"\nPasillo B", inf.get("observacion").getAsString());
	}

	/**
	 * Luis, CIP suffix B, is row index 1. His observation appears in c5, after the four mapped
	 * columns. Saving it also puts the image path into his COL9.
	 */
	@Test
	public void guardarObservacionDePacienteSaleEnLaRejilla() throws Exception {
		cliente.post("operacion", "cargarPlanning", "planta", planta);
		assertEquals("{\"success\":true}", guardarObservacion(cip + "B", "Alergia a la penicilina"));
		JsonObject fila = grid(0, 25).getAsJsonArray("filas").get(1).getAsJsonObject();
		assertEquals("Alergia a la penicilina", fila.get("c5").getAsString());
		assertEquals("images/atencion.png", valor("select COL9 from planning where COL4=?", cip + "B"));
	}

	/**
	 * The second save updates the same row: count stays 1 and the text becomes "Segunda".
	 */
	@Test
	public void guardarDeNuevoActualizaSinOtraFila() throws Exception {
		assertEquals("{\"success\":true}", guardarObservacion(cip + "A", "Primera"));
		assertEquals("{\"success\":true}", guardarObservacion(cip + "A", "Segunda"));
		assertEquals("1|Segunda", valor("select concat_ws('|', count(*), max(observacion)) from observacionespac"
				+ " where cip=?", cip + "A"));
	}

	/**
	 * An old observation, "Antigua", and a current one, "Actual". Only the current one is
	 * replaced, taking the new text and type FARM; the old one keeps IMP.
	 */
	@Test
	public void guardarSoloCambiaLaUltimaObservacionDelPaciente() throws Exception {
		String insertar = "insert into observacionespac (cip, nhc, fecha_inicio, fecha_fin, observacion, tipo)"
				+ " values (?, 'NHC1', ?, ?, ?, 'IMP')";
		ejecutar(insertar, cip + "C", "2019-01-01 00:00:00", "2019-02-01 00:00:00", "Antigua");
		ejecutar(insertar, cip + "C", "2020-01-01 00:00:00", "2099-01-01 00:00:00", "Actual");
		assertEquals("{\"success\":true}", guardarObservacion(cip + "C", "Nueva"));
		assertEquals("2019-01-01 00:00:00|Antigua|IMP,2020-01-01 00:00:00|Nueva|FARM", valor("select group_concat("
				+ "concat_ws('|', fecha_inicio, observacion, tipo) order by id) from observacionespac where cip=?", cip + "C"));
	}

	@Test
	public void unaObservacionFueraDeSusFechasNoSeMuestra() throws Exception {
		// Moves the end date to one already past, so the date window no longer covers the present
		// and the page must omit the text.
		ejecutar("update observacionesp set fecha_fin='2021-01-01 00:00:00' where planta=?", planta);
		String pagina = cliente.post("operacion", "cargarPlanning", "planta", planta);
		assertFalse(pagina.contains("Planta en obras"));
	}

	/**
	 * The menu keeps the plant list it loaded earlier. A plant inserted directly in the table
	 * shows only after cargarDatosConfPlanning reloads the list.
	 */
	@Test
	public void recargarLasPlantasDelMenu() throws Exception {
		String nueva = codigo("PL");
		ejecutar("insert into plantas values (?, 'Pediatría')", nueva);
		assertFalse(cliente.get("administracion.jsp").contains(nueva));
		cliente.get("Controller?operacion=cargarDatosConfPlanning");
		assertTrue(cliente.get("administracion.jsp").contains("<option value=\"" + nueva + "\">"));
	}
}
