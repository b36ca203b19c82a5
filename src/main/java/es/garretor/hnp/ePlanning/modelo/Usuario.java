/*
 * A mutable bean for one user: name, surnames, uid, password and profile. The five-argument
 * constructor fills every field at once. The no-argument constructor leaves them all null, to be
 * filled through the setters.
 */
package es.garretor.hnp.ePlanning.modelo;

/**
 * A user of the application, identified by uid, with its profile.
 */
public class Usuario {
	private String nombre;
	private String apellidos;
	private String uid;
	/**
	 * Holds whatever string it is given. AdministracionIT checks that the database copy starts
	 * with "$2a$" rather than holding the plain text.
	 */
	private String password;
	private Perfil perfil;

	public Usuario(String nombre, String apellidos, String uid, String password, Perfil perfil) {
		this.nombre = nombre;
		this.apellidos = apellidos;
		this.uid = uid;
		this.password = password;
		this.perfil = perfil;
	}

	/**
	 * Every field stays null until its setter is called.
	 */
	public Usuario() {

	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellidos() {
		return apellidos;
	}

	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Perfil getPerfil() {
		return perfil;
	}

	public void setPerfil(Perfil perfil) {
		this.perfil = perfil;
	}
}
