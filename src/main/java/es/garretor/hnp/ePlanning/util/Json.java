/*
 * Turns a planning's patient rows into JSON for a paged grid, and wraps a Vector of Planta objects
 * with its count. Each row's cells are copied by position into fifteen string columns on a new
 * Fila, and the shared Gson instance serializes the result.
 */
package es.garretor.hnp.ePlanning.util;

import com.google.gson.Gson;

import es.garretor.hnp.ePlanning.modelo.Celda;
import es.garretor.hnp.ePlanning.modelo.Fila;
import es.garretor.hnp.ePlanning.modelo.FilaPaciente;
import es.garretor.hnp.ePlanning.modelo.Planning;
import es.garretor.hnp.ePlanning.modelo.PlanningGrid;
import es.garretor.hnp.ePlanning.modelo.Planta;
import es.garretor.hnp.ePlanning.modelo.Plantas;

import java.util.Vector;

public class Json {

	private Gson gson = new Gson();
	
	public Json() {
		
	}

	/**
	 * The total is always the full row count, not the size of the returned slice. page is the
	 * first row and limit the page size: rows page to page+limit-1 are returned, cut at the last
	 * row.
	 */
	public String getJsonGrid(Planning pPlanning, int page, int limit) {
		PlanningGrid planningGrid = new PlanningGrid();
		planningGrid.setTotal(pPlanning.getFilas().size());
		// From here on, limit holds the exclusive end index, capped at the row count. With 25
		// rows, page 20 and limit 10 give an end of 25, so rows 20 to 24 are copied. A page at or
		// past the row count copies nothing and leaves an empty list.
		limit = Math.min(page + limit, pPlanning.getFilas().size());
		for (int i = page; i < limit; i++) {
			Fila nuevaFila = new Fila();
			FilaPaciente filaPaciente = pPlanning.getFilas().get(i);
			for (int j = 0; j < filaPaciente.getCeldas().size(); j++) {
				Celda celdaPaciente = filaPaciente.getCeldas().get(j);
				// Cell index j fills column C(j+1). Cells after the fifteenth match no test and
				// are dropped, and a row with fewer cells leaves its later columns unset.
				if (j + 1 == 1)
					nuevaFila.setC1(celdaPaciente.getCadena());
				if (j + 1 == 2)
					nuevaFila.setC2(celdaPaciente.getCadena());
				if (j + 1 == 3)
					nuevaFila.setC3(celdaPaciente.getCadena());
				if (j + 1 == 4)
					nuevaFila.setC4(celdaPaciente.getCadena());
				if (j + 1 == 5)
					nuevaFila.setC5(celdaPaciente.getCadena());
				if (j + 1 == 6)
					nuevaFila.setC6(celdaPaciente.getCadena());
				if (j + 1 == 7)
					nuevaFila.setC7(celdaPaciente.getCadena());
				if (j + 1 == 8)
					nuevaFila.setC8(celdaPaciente.getCadena());
				if (j + 1 == 9)
					nuevaFila.setC9(celdaPaciente.getCadena());
				if (j + 1 == 10)
					nuevaFila.setC10(celdaPaciente.getCadena());
				if (j + 1 == 11)
					nuevaFila.setC11(celdaPaciente.getCadena());
				if (j + 1 == 12)
					nuevaFila.setC12(celdaPaciente.getCadena());
				if (j + 1 == 13)
					nuevaFila.setC13(celdaPaciente.getCadena());
				if (j + 1 == 14)
					nuevaFila.setC14(celdaPaciente.getCadena());
				if (j + 1 == 15)
					nuevaFila.setC15(celdaPaciente.getCadena());
			}
			planningGrid.getFilas().add(nuevaFila);
		}
		return gson.toJson(planningGrid);
	}

	public String getJsonPlanta(Vector<Planta> plantas) {
		Plantas jplantas = new Plantas();
		
		// The total is the size of the given vector, and the whole vector is serialized with no
		// paging.
		jplantas.setPlantas(plantas);
		jplantas.setTotal(plantas.size());
		return gson.toJson(jplantas);
	}

}
