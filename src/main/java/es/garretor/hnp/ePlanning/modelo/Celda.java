package es.garretor.hnp.ePlanning.modelo;

/**
 * Holds one cell's text, whether it is shown and whether it is protected, plus the column it
 * belongs to.
 */
public class Celda {
	private boolean visible;
	private boolean protegida;
	private String cadena;
        private String columna;
	
	/**
	 * Only visible, protegida and cadena are kept; id_map and idmap_conf are not stored, and
	 * columna stays null until setColumna is called.
	 */
	public Celda(int id_map, int idmap_conf,boolean visible, boolean protegida, String cadena) {
		this.visible = visible;
		this.protegida = protegida;
		this.cadena = cadena;
	}
	
	public Celda() {
		
	}
	
	/**
	 * @return the visible
	 */
	public boolean isVisible() {
		return visible;
	}
	/**
	 * @param visible the visible to set
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	/**
	 * @return the protegida
	 */
	public boolean isProtegida() {
		return protegida;
	}
	/**
	 * @param protegida the protegida to set
	 */
	public void setProtegida(boolean protegida) {
		this.protegida = protegida;
	}
	/**
	 * @return the cadena
	 */
	public String getCadena() {
		return cadena;
	}
	/**
	 * @param cadena the cadena to set
	 */
	public void setCadena(String cadena) {
		this.cadena = cadena;
	}
        
         public String getColumna() {
            return columna;
        }

        public void setColumna(String columna) {
            this.columna = columna;
        }

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Celda [cadena=" + cadena + ", protegida=" + protegida
				+ ", visible=" + visible + "]";
	}
}
