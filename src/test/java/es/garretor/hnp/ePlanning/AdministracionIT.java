/*
 * Drives the administration jobs over HTTP through Cliente and then checks the result in the
 * database with valor, or sets up rows directly with ejecutar. Each test builds its own profiles,
 * plants and users from unique codes given by codigo, so tests do not depend on one another's rows
 * or on run order. The login tests use a fresh Cliente so that their cookie session starts empty,
 * while the other requests go through the shared cliente field.
 */
package es.garretor.hnp.ePlanning;

import static es.garretor.hnp.ePlanning.Cliente.codigo;
import static es.garretor.hnp.ePlanning.Cliente.ejecutar;
import static es.garretor.hnp.ePlanning.Cliente.valor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The administration jobs of the Controller, through the running webapp and its database. */
public class AdministracionIT {

	/**
	 * JUnit 4 makes a new test instance for every test method, so each test gets its own client
	 * and cookie jar.
	 */
	private final Cliente cliente = new Cliente();

	/**
	 * Sends the code lower-cased but returns it as codigo made it. For example, codigo("PER")
	 * gives "PER12346", the form carries "per12346", and later lookups and list checks use
	 * "PER12346". The tests therefore expect the Controller to store profile codes in upper case.
	 */
	private String nuevoPerfil(String descripcion) throws Exception {
		String cod = codigo("PER");
		cliente.post("operacion", "addPer", "cod_perfil", cod.toLowerCase(), "des_perfil", descripcion);
		return cod;
	}

	/**
	 * The fixed name, surnames and password "clave" are what the login and list assertions look
	 * for later.
	 */
	private String nuevoUsuario(String perfil) throws Exception {
		String uid = codigo("usu");
		cliente.post("operacion", "addUser", "uid", uid, "nombre", "Juana", "apellidos", "Martín Ruiz",
				"password", "clave", "perfil", perfil);
		return uid;
	}

	/**
	 * Uses the same lower-case sending as nuevoPerfil. The description "Traumatología" is what the
	 * plant assertions compare against.
	 */
	private String nuevaPlanta() throws Exception {
		String cod = codigo("PL");
		cliente.post("operacion", "addPlan", "cod_planta", cod.toLowerCase(), "des_planta", "Traumatología");
		return cod;
	}

	/**
	 * The menu must join name and surnames into "Juana Martín Ruiz", and it must list the new
	 * plant as an option under its upper-case code.
	 */
	@Test
	public void elLoginLlevaAlMenuConElUsuarioYLasPlantas() throws Exception {
		String uid = nuevoUsuario(nuevoPerfil("Enfermería"));
		String planta = nuevaPlanta();
		// A new Cliente, so the login starts without any cookie from earlier requests.
		String menu = new Cliente().post("operacion", "autenticar", "username", uid, "password", "clave");
		assertTrue(menu.contains("Juana Martín Ruiz"));
		assertTrue(menu.contains("<option value=\"" + planta + "\">"));
	}

	/**
	 * A wrong password must give the error page without the user's name. The stored password must
	 * start with "$2a$" and must not contain "clave". It is passed as the assertion message, so a
	 * failure shows what was stored.
	 */
	@Test
	public void otraClaveNoEntraYLaClaveNoSeGuardaEnClaro() throws Exception {
		String uid = nuevoUsuario(nuevoPerfil("Enfermería"));
		String pagina = new Cliente().post("operacion", "autenticar", "username", uid, "password", "otra");
		assertTrue(pagina.contains("Usuario o contraseña incorrectos") && !pagina.contains("Juana"));
		String guardada = valor("select password from usuarios where uid=?", uid);
		assertTrue(guardada, guardada.startsWith("$2a$") && !guardada.contains("clave"));
	}

	@Test
	public void todasLasPantallasAbren() throws Exception {
		// Each name is opened as operacion=<name>Html. For example, "addUser" becomes
		// Controller?operacion=addUserHtml.
		String[] pantallas = { "addUser", "listUser", "searchUser", "delUser", "alterUser", "addPer", "listPer",
				"delPer", "alterPer", "addPlan", "listPlan", "delPlan", "alterPlan", "listObsPlan", "addObsPlan",
				"alterObsPlan", "delObsPlan" };
		for (String pantalla : pantallas) {
			String pagina = cliente.get("Controller?operacion=" + pantalla + "Html");
			// Every screen must have a heading and a link back to administracion.jsp. The screen
			// name is the message, so a failure names the screen.
			assertTrue(pantalla, pagina.contains("<h1>") && pagina.contains("administracion.jsp"));
		}
		// The root page must hold the login form, whose operation value is autenticar.
		assertTrue(cliente.get("").contains("value=\"autenticar\""));
	}

	/**
	 * The list row must show uid, name, surnames and profile code as adjacent cells in that order.
	 */
	@Test
	public void altaDeUsuarioSaleEnLaLista() throws Exception {
		String perfil = nuevoPerfil("Celadores");
		String uid = nuevoUsuario(perfil);
		assertEquals(perfil, valor("select perfil from usuarios where uid=?", uid));
		assertTrue(cliente.get("Controller?operacion=listUserHtml")
				.contains("<td>" + uid + "</td><td>Juana</td><td>Martín Ruiz</td><td>" + perfil + "</td>"));
	}

	/**
	 * The search result shows the profile's description, not its code.
	 */
	@Test
	public void buscarUsuarioMuestraSuPerfil() throws Exception {
		String perfil = nuevoPerfil("Supervisión de planta");
		String uid = nuevoUsuario(perfil);
		String pagina = cliente.post("operacion", "searchUser", "username", uid);
		assertTrue(pagina.contains("<td>" + uid + "</td><td>Juana</td>"));
		assertTrue(pagina.contains("<td>Supervisión de planta</td>"));
	}

	@Test
	public void modificarUsuario() throws Exception {
		String uid = nuevoUsuario(nuevoPerfil("Médicos"));
		String otroPerfil = nuevoPerfil("Farmacia");
		// The password "x" is sent but not checked; only name, surnames and profile are compared
		// below.
		cliente.post("operacion", "alterUser", "uid", uid, "nombre", "Juan", "apellidos", "Sanz", "password", "x",
				"perfil", otroPerfil);
		assertEquals("Juan|Sanz|" + otroPerfil,
				valor("select concat_ws('|', nombre, apellidos, perfil) from usuarios where uid=?", uid));
	}

	@Test
	public void eliminarUsuario() throws Exception {
		String uid = nuevoUsuario(nuevoPerfil("Auxiliares"));
		cliente.post("operacion", "delUser", "uid", uid);
		assertNull(valor("select uid from usuarios where uid=?", uid));
	}

	/**
	 * The code returned by nuevoPerfil is upper case even though it was sent lower-cased, and both
	 * the table and the list must hold it in that form.
	 */
	@Test
	public void altaDePerfilEnMayusculasSaleEnLaLista() throws Exception {
		String cod = nuevoPerfil("Administración");
		assertEquals("Administración", valor("select des_perfil from perfiles where cod_perfil=?", cod));
		assertTrue(cliente.get("Controller?operacion=listPerHtml")
				.contains("<td>" + cod + "</td><td>Administración</td>"));
	}

	/**
	 * "perfil" names the old code and "cod_perfil" the new one. The old row must be gone and the
	 * new code must carry the new description, so this is a rename, not a second row.
	 */
	@Test
	public void modificarPerfil() throws Exception {
		String cod = nuevoPerfil("Antiguo");
		String nuevo = codigo("PER");
		cliente.post("operacion", "alterPer", "perfil", cod, "cod_perfil", nuevo, "des_perfil", "Nuevo");
		assertNull(valor("select cod_perfil from perfiles where cod_perfil=?", cod));
		assertEquals("Nuevo", valor("select des_perfil from perfiles where cod_perfil=?", nuevo));
	}

	@Test
	public void eliminarPerfil() throws Exception {
		String cod = nuevoPerfil("Temporal");
		cliente.post("operacion", "delPer", "perfil", cod);
		assertNull(valor("select cod_perfil from perfiles where cod_perfil=?", cod));
	}

	/**
	 * The JSON total must equal the row count of the whole plants table, which includes plants
	 * from other tests. The string comparison also fixes the key order nombre_planta, then
	 * descripcion, and that no spaces are written.
	 */
	@Test
	public void altaDePlantaSaleEnLaListaJson() throws Exception {
		String cod = nuevaPlanta();
		assertEquals("Traumatología", valor("select des_planta from plantas where cod_planta=?", cod));
		String json = cliente.post("operacion", "listPlantas");
		assertTrue(json.startsWith("{\"total\":" + valor("select count(*) from plantas") + ",\"plantas\":["));
		assertTrue(json.contains("{\"nombre_planta\":\"" + cod + "\",\"descripcion\":\"Traumatología\"}"));
	}

	/**
	 * Same rename check as modificarPerfil, with "planta" as the old code and "cod_planta" as the
	 * new one.
	 */
	@Test
	public void modificarPlanta() throws Exception {
		String cod = nuevaPlanta();
		String nueva = codigo("PL");
		cliente.post("operacion", "alterPlan", "planta", cod, "cod_planta", nueva, "des_planta", "Cirugía");
		assertNull(valor("select cod_planta from plantas where cod_planta=?", cod));
		assertEquals("Cirugía", valor("select des_planta from plantas where cod_planta=?", nueva));
	}

	@Test
	public void eliminarPlanta() throws Exception {
		String cod = nuevaPlanta();
		cliente.post("operacion", "delPlan", "planta", cod);
		assertNull(valor("select cod_planta from plantas where cod_planta=?", cod));
	}

	/**
	 * The plant is sent lower-cased but looked up in upper case. The list prints the dates in
	 * Timestamp.toString form, hence the trailing ".0", for example "2020-01-01 08:00:00.0".
	 */
	@Test
	public void altaDeObservacionDePlantaSaleEnLaLista() throws Exception {
		String planta = nuevaPlanta();
		cliente.post("operacion", "addObsPlan", "planta", planta.toLowerCase(), "fecha_inicio", "2020-01-01 08:00:00",
				"fecha_fin", "2099-01-01 08:00:00", "observacion", "Obras en el pasillo");
		String id = valor("select id from observacionesp where planta=?", planta);
		assertTrue(cliente.get("Controller?operacion=listObsPlanHtml").contains("<td>" + id + "</td><td>" + planta
				+ "</td><td>2020-01-01 08:00:00.0</td><td>2099-01-01 08:00:00.0</td><td>Obras en el pasillo</td>"));
	}

	/**
	 * Two observations on one plant. min(id) picks the first inserted one, and only that row may
	 * change. Ordered by id, the expected result is the edited row followed by the untouched
	 * "Otra" row. The answer page must also lead back through cargarDatosConfPlanning.
	 */
	@Test
	public void modificarObservacionDePlantaSoloCambiaLaSuyaYVuelveAlIndice() throws Exception {
		String planta = nuevaPlanta();
		String insertar = "insert into observacionesp (planta, fecha_inicio, fecha_fin, observacion) values (?, ?, ?, ?)";
		ejecutar(insertar, planta, "2020-01-01 00:00:00", "2099-01-01 00:00:00", "Antes");
		ejecutar(insertar, planta, "2030-01-01 00:00:00", "2031-01-01 00:00:00", "Otra");
		String id = valor("select min(id) from observacionesp where planta=?", planta);
		String pagina = cliente.post("operacion", "alterObsPlan", "id", id, "planta", planta, "fecha_inicio",
				"2021-02-03 04:05:06", "fecha_fin", "2098-01-01 00:00:00", "observacion", "Después");
		assertTrue(pagina.contains("operacion=cargarDatosConfPlanning"));
		assertEquals("2021-02-03 04:05:06|Después,2030-01-01 00:00:00|Otra", valor("select group_concat(concat_ws('|',"
				+ " fecha_inicio, observacion) order by id) from observacionesp where planta=?", planta));
	}

	/**
	 * The id is read from the database because the insert does not return it.
	 */
	@Test
	public void eliminarObservacionDePlanta() throws Exception {
		String planta = nuevaPlanta();
		ejecutar("insert into observacionesp (planta, fecha_inicio, fecha_fin, observacion) values (?, ?, ?, ?)",
				planta, "2020-01-01 00:00:00", "2099-01-01 00:00:00", "Borrar");
		cliente.post("operacion", "delObsPlan", "id", valor("select id from observacionesp where planta=?", planta));
		assertNull(valor("select id from observacionesp where planta=?", planta));
	}

	/**
	 * Each code is sent a second time as it is. group_concat covers every row with that code, so
	 * an overwrite would show "Segundo", and a second row would show "Primero,Segundo". Either
	 * case fails the check.
	 */
	@Test
	public void unDuplicadoNoSeInsertaYElPrimeroQuedaIgual() throws Exception {
		String perfil = nuevoPerfil("Primero");
		cliente.post("operacion", "addPer", "cod_perfil", perfil, "des_perfil", "Segundo");
		assertEquals("Primero", valor("select group_concat(des_perfil) from perfiles where cod_perfil=?", perfil));

		String planta = nuevaPlanta();
		cliente.post("operacion", "addPlan", "cod_planta", planta, "des_planta", "Otra");
		assertEquals("Traumatología", valor("select group_concat(des_planta) from plantas where cod_planta=?", planta));

		String uid = nuevoUsuario(perfil);
		cliente.post("operacion", "addUser", "uid", uid, "nombre", "Otro", "apellidos", "Otro", "password", "x",
				"perfil", perfil);
		assertEquals("Juana", valor("select group_concat(nombre) from usuarios where uid=?", uid));
	}

	/**
	 * The four table counts are joined as "users|profiles|plants|observations" and compared before
	 * and after. Unknown codes and the id -1 must delete nothing.
	 */
	@Test
	public void eliminarUnCodigoDesconocidoNoCambiaNada() throws Exception {
		String filas = "select concat_ws('|', (select count(*) from usuarios), (select count(*) from perfiles),"
				+ " (select count(*) from plantas), (select count(*) from observacionesp))";
		String antes = valor(filas);
		cliente.post("operacion", "delUser", "uid", codigo("nadie"));
		cliente.post("operacion", "delPer", "perfil", codigo("NADA"));
		cliente.post("operacion", "delPlan", "planta", codigo("NINGUNA"));
		cliente.post("operacion", "delObsPlan", "id", "-1");
		assertEquals(antes, valor(filas));
	}
}
