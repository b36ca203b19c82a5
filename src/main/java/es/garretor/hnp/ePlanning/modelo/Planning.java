package es.garretor.hnp.ePlanning.modelo;

import java.util.Vector;

/**
 * The whole planning of one ward: its columns, patient rows and ward observations, with the row
 * and column counts kept separately.
 */
public class Planning {
	private int n_columnas;
	private int n_filas;
        private int ndatos;
        private Vector<ObservacionPlanta> observacionesPlanta;
        private Planta planta;
        private Vector<FilaPaciente> filas;
        private Vector<Columna> columnas;
	
	/**
	 * The empty defaults are overwritten straight away with the arguments, so any of them passed
	 * as null ends up null. observacionPaciente is not stored, and ndatos stays 0.
	 */
	public Planning(int n_columnas, int n_filas,
			Vector<ObservacionPlanta> observacionesPlanta, Vector<ObservacionPaciente> observacionPaciente,
			Planta planta, Vector<FilaPaciente> filas, Vector<Columna> columnas) {
		this.n_columnas = 0;
		this.n_filas = 0;
                this.ndatos = 0;
		this.observacionesPlanta = new Vector<ObservacionPlanta>();
		this.planta = new Planta();
		this.filas = new Vector<FilaPaciente>();
		this.columnas = new Vector<Columna>();
		
		this.n_columnas = n_columnas;
		this.n_filas = n_filas;
		this.observacionesPlanta = observacionesPlanta;
		this.planta = planta;
		this.filas = filas;
		this.columnas = columnas;
		
	}
	
	/**
	 * Every collection starts empty and planta starts blank, so getters never return null on a
	 * planning built this way. ndatos keeps its default of 0.
	 */
	public Planning(){
		
		this.n_columnas = 0;
		this.n_filas = 0;
		this.observacionesPlanta = new Vector<ObservacionPlanta>();
		this.planta = new Planta();
		this.filas = new Vector<FilaPaciente>();
		this.columnas = new Vector<Columna>();
		
	}
        
        /**
         * Appends to the row list without changing n_filas; that count must be updated separately
         * with setN_filas.
         */
        public void addFilas(FilaPaciente fila) {
            this.filas.add(fila);
        }

	/**
	 * @return the n_columnas
	 */
	public int getN_columnas() {
		return n_columnas;
	}

	/**
	 * @param n_columnas the n_columnas to set
	 */
	public void setN_columnas(int n_columnas) {
		this.n_columnas = n_columnas;
	}

	/**
	 * @return the n_filas
	 */
	public int getN_filas() {
		return n_filas;
	}

	/**
	 * @param n_filas the n_filas to set
	 */
	public void setN_filas(int n_filas) {
		this.n_filas = n_filas;
	}

	/**
	 * @return the observacionesPlanta
	 */
	public Vector<ObservacionPlanta> getObservacionesPlanta() {
		return observacionesPlanta;
	}

	/**
	 * @param observacionesPlanta the observacionesPlanta to set
	 */
	public void setObservacionesPlanta(
			Vector<ObservacionPlanta> observacionesPlanta) {
		this.observacionesPlanta = observacionesPlanta;
	}

	/**
	 * @return the planta
	 */
	public Planta getPlanta() {
		return planta;
	}

	/**
	 * @param planta the planta to set
	 */
	public void setPlanta(Planta planta) {
		this.planta = planta;
	}

	/**
	 * @return the filas
	 */
	public Vector<FilaPaciente> getFilas() {
		return filas;
	}

	/**
	 * @param filas the filas to set
	 */
	public void setFilas(Vector<FilaPaciente> filas) {
		this.filas = filas;
	}

	/**
	 * @return the columnas
	 */
	public Vector<Columna> getColumnas() {
		return columnas;
	}

	/**
	 * @param columnas the columnas to set
	 */
	public void setColumnas(Vector<Columna> columnas) {
		this.columnas = columnas;
	}

	/**
	 * @return the ndatos
	 */
	public int getNdatos() {
		return ndatos;
	}

	/**
	 * @param ndatos the ndatos to set
	 */
	public void setNdatos(int ndatos) {
		this.ndatos = ndatos;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Planning [n_columnas=" + n_columnas + ", n_filas=" + n_filas
				+ ", planta=" + planta + "]";
	}
	 
        
}
