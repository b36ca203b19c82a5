package es.garretor.hnp.ePlanning.modelo;

import java.util.Vector;

/**
 * One patient row, made of its cells in column order.
 */
public class FilaPaciente {
        private Vector<Celda> celdas;
        
        /**
         * The cell list starts empty rather than null, so callers can add cells straight away.
         */
        public FilaPaciente(){
            celdas = new Vector<Celda>();
        }

	/**
	 * @return the celdas
	 */
	public Vector<Celda> getCeldas() {
		return celdas;
	}

	/**
	 * @param celdas the celdas to set
	 */
	public void setCeldas(Vector<Celda> celdas) {
		this.celdas = celdas;
	}
}
