package es.garretor.hnp.ePlanning.modelo;

import java.sql.Timestamp;

/**
 * An observation's text and the dates it is valid between; the id is kept as the DAOs read it.
 */
public class Observacion {
	/**
	 * Kept as text; the constructors never set it, so only setId fills it.
	 */
	private String id;
	private String observacion;
	private Timestamp fecha_inicio;
	private Timestamp fecha_fin;

	/**
	 * The text and dates are set only here, as there are no setters for them.
	 */
	public Observacion(String observacion, Timestamp fechaInicio, Timestamp fechaFin) {
		this.observacion = observacion;
		this.fecha_inicio = fechaInicio;
		this.fecha_fin = fechaFin;
	}

	public Observacion() {

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getObservacion() {
		return observacion;
	}

	public Timestamp getFecha_inicio() {
		return fecha_inicio;
	}

	public Timestamp getFecha_fin() {
		return fecha_fin;
	}
}
