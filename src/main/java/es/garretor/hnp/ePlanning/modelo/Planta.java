/*
 * Holds a name and a description for a planta.
 */
package es.garretor.hnp.ePlanning.modelo;

public class Planta {
	private String nombre_planta;
        private String descripcion;
	
	public Planta(String nombrePlanta, String descripcion) {
		this.nombre_planta = nombrePlanta;
                this.descripcion = descripcion;
	}

	/**
	 * Leaves both fields null.
	 */
	public Planta() {
		
	}

	public String getNombre_planta() {
		return nombre_planta;
	}

	public void setNombre_planta(String nombrePlanta) {
		this.nombre_planta = nombrePlanta;
	}

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

	/**
	 * Prints only nombre_planta, and descripcion is left out.
	 */
	@Override
	public String toString() {
		return "Planta [nombre_planta=" + nombre_planta + "]";
	}
}
