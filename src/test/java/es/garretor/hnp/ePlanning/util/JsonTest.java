/*
 * Checks the paging of Json.getJsonGrid without a server. pagina builds a Planning of n rows, each
 * holding one cell "fila"+i, and checks that total is n. assertFilas then checks how many rows
 * came back and that their c1 values run on from the expected first row.
 */
package es.garretor.hnp.ePlanning.util;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import es.garretor.hnp.ePlanning.modelo.Celda;
import es.garretor.hnp.ePlanning.modelo.FilaPaciente;
import es.garretor.hnp.ePlanning.modelo.Planning;

import org.junit.Test;

public class JsonTest {

	private static JsonObject pagina(int filas, int inicio, int tamano) {
		Planning planning = new Planning();
		for (int i = 0; i < filas; i++) {
			FilaPaciente fila = new FilaPaciente();
			fila.getCeldas().add(new Celda(0, 0, true, false, "fila" + i));
			planning.addFilas(fila);
		}
		JsonObject grid = JsonParser.parseString(new Json().getJsonGrid(planning, inicio, tamano)).getAsJsonObject();
		assertEquals(filas, grid.get("total").getAsInt());
		return grid;
	}

	private static void assertFilas(JsonObject grid, int primera, int cuantas) {
		JsonArray filas = grid.getAsJsonArray("filas");
		assertEquals(cuantas, filas.size());
		for (int i = 0; i < cuantas; i++) {
			assertEquals("fila" + (primera + i), filas.get(i).getAsJsonObject().get("c1").getAsString());
		}
	}

	/**
	 * With 60 rows and size 25, start 50 returns rows 50 to 59, only 10. Start 75 lies past the
	 * end and returns an empty array while total stays 60.
	 */
	@Test
	public void paginasDeLaRejilla() {
		assertFilas(pagina(3, 0, 25), 0, 3);
		assertFilas(pagina(60, 25, 25), 25, 25);
		assertFilas(pagina(60, 50, 25), 50, 10);
		assertFilas(pagina(60, 75, 25), 0, 0);
	}
}
