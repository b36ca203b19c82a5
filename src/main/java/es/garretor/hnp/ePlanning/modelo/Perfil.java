/*
 * Pairs a profile code with its description, and PerfilNegocio passes these objects to its DAO.
 */
package es.garretor.hnp.ePlanning.modelo;

public class Perfil {
	private String cod_perfil;
	private String des_perfil;
	
	public Perfil(String cod, String descripcion) {
		super();
		this.cod_perfil = cod;
		this.des_perfil = descripcion;
	}
	
	public Perfil() {
		
	}
	
	public String getCod() {
		return cod_perfil;
	}

	public void setCod(String cod) {
		this.cod_perfil = cod;
	}

	public String getDescripcion() {
		return des_perfil;
	}

	public void setDescripcion(String descripcion) {
		this.des_perfil = descripcion;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Returns only the code followed by a space, so a profile coded "A" prints as "A " and the
		// description is omitted.
		return cod_perfil+" ";
	}
}
