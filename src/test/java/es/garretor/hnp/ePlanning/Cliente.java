package es.garretor.hnp.ePlanning;

import static org.junit.Assert.assertEquals;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Test helper: a client of the webapp that mvn verify starts on port 8080, keeping the session
 * cookie as a browser does, and plain access to the test database.
 */
public class Cliente {

	static final String URL = "http://localhost:8080/";
	/**
	 * Starts from the clock so codes differ between runs against the same database. For example, a
	 * clock of 1700000012345 gives 12345, so the first code is "PL12346".
	 */
	private static long contador = System.currentTimeMillis() % 100000;
	/**
	 * Each instance has its own cookie jar and so its own session, as a separate browser would.
	 */
	private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	/** Posts the name/value pairs to the Controller and returns the body of a 200 answer. */
	public String post(String... parametros) throws Exception {
		StringBuilder cuerpo = new StringBuilder();
		// Arguments come in name/value pairs, and an odd count overruns the array. Only values are
		// encoded, in UTF-8, so accented text like "Martín" arrives intact.
		for (int i = 0; i < parametros.length; i += 2) {
			cuerpo.append(i == 0 ? "" : "&").append(parametros[i]).append('=')
					.append(URLEncoder.encode(parametros[i + 1], StandardCharsets.UTF_8));
		}
		return enviar(HttpRequest.newBuilder(URI.create(URL + "Controller"))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(cuerpo.toString())).build());
	}

	/** Gets a path of the webapp and returns the body of a 200 answer. */
	public String get(String ruta) throws Exception {
		return enviar(HttpRequest.newBuilder(URI.create(URL + ruta)).build());
	}

	private String enviar(HttpRequest peticion) throws Exception {
		HttpResponse<String> respuesta = http.send(peticion, HttpResponse.BodyHandlers.ofString());
		// HttpClient does not follow redirects by default, so a redirect fails here just like an
		// error. The message carries the URI and body.
		assertEquals(respuesta.uri() + " answered " + respuesta.body(), 200, respuesta.statusCode());
		return respuesta.body();
	}

	/** A code no other test uses, so the tests may run in any order. */
	static synchronized String codigo(String prefijo) {
		// Pre-increment, synchronized, so no two calls return the same code.
		return prefijo + (++contador);
	}

	/** The first column of the first row, or null when there is no row. */
	static String valor(String sql, Object... argumentos) throws Exception {
		try (Connection bd = conexion(); PreparedStatement st = preparar(bd, sql, argumentos);
				ResultSet res = st.executeQuery()) {
			// Numbers come back as text too, so counts are compared as strings.
			return res.next() ? res.getString(1) : null;
		}
	}

	static void ejecutar(String sql, Object... argumentos) throws Exception {
		try (Connection bd = conexion(); PreparedStatement st = preparar(bd, sql, argumentos)) {
			st.executeUpdate();
		}
	}

	private static Connection conexion() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://localhost:3306/eplanning", "eplanning", "eplanning");
	}

	private static PreparedStatement preparar(Connection bd, String sql, Object... argumentos) throws Exception {
		PreparedStatement st = bd.prepareStatement(sql);
		for (int i = 0; i < argumentos.length; i++) {
			// JDBC parameters count from 1.
			st.setObject(i + 1, argumentos[i]);
		}
		return st;
	}
}
