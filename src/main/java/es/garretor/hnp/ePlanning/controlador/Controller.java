/*
 * Routes every request of the web application through one servlet, chosen by the "operacion"
 * request parameter. doPost runs two dispatchers in turn on the same value: controlNavegacion
 * handles the values ending in "Html" by preloading lists into the session and forwarding to a
 * form page, and controlOperacion performs the create, update, delete and query actions for users,
 * profiles, Planta records and observations. Each handler builds a new business object with the
 * servlet's logger and turns request parameters into model objects. It then either stores the
 * result in the HttpSession for a JSP or writes JSON straight to the response. The session also
 * carries state between requests: "plantaSeleccionada", set by the cargarPlanning operation, must
 * be present before the planning and obsPlanta operations.
 */
package es.garretor.hnp.ePlanning.controlador;

import com.google.gson.Gson;

import es.garretor.hnp.ePlanning.modelo.ObservacionPaciente;
import es.garretor.hnp.ePlanning.modelo.ObservacionPlanta;
import es.garretor.hnp.ePlanning.modelo.Perfil;
import es.garretor.hnp.ePlanning.modelo.Planning;
import es.garretor.hnp.ePlanning.modelo.Planta;
import es.garretor.hnp.ePlanning.modelo.Usuario;
import es.garretor.hnp.ePlanning.negocio.ObservacionesNegocio;
import es.garretor.hnp.ePlanning.negocio.ObservacionesPacNegocio;
import es.garretor.hnp.ePlanning.negocio.PerfilNegocio;
import es.garretor.hnp.ePlanning.negocio.PlanningNegocio;
import es.garretor.hnp.ePlanning.negocio.PlantaNegocio;
import es.garretor.hnp.ePlanning.negocio.UsuarioNegocio;
import es.garretor.hnp.ePlanning.negocio.errorNegocio;
import es.garretor.hnp.ePlanning.util.Json;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class Controller extends HttpServlet {

	private static final long serialVersionUID = 1L;
	/**
	 * The logger belongs to the servlet instance, so every request the instance serves shares it,
	 * and it is passed into each business object the handlers create.
	 */
	private Logger log=Logger.getLogger(getClass());
    public Controller() {
        super();
    }
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		// Configures log4j from the file path in the context init parameter "rutaFileConf". It
		// must run after super.init(config), because getServletContext() reads the config that
		// call stores.
		PropertyConfigurator.configure(getServletContext().getInitParameter("rutaFileConf"));
	}
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// GET and POST go through the same dispatch, so every operation can be reached either way.
		doPost(request, response);
	}

	protected void doPost(HttpServletRequest req, HttpServletResponse res)
	throws ServletException, IOException {
		// Creates the session if needed before either dispatcher runs, so handlers that store
		// attributes always find one.
		req.getSession(true);
		String operacion=req.getParameter("operacion");

		// Navigation runs before the operation dispatcher, and both test the same value. A request
		// without an operacion parameter throws NullPointerException at the first equals call,
		// before any handler runs.
		controlNavegacion(operacion,req,res);
		try {
			// Only exceptions from controlOperacion are wrapped in ServletException.
			// ServletException and IOException from controlNavegacion propagate unchanged.
			controlOperacion(operacion,req,res);
		} catch (Exception e) {

			throw new ServletException(e);
		}


	}


	/*******************    Usuarios    *********************************/

	private void addUser(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {



    	// Reads five form fields into a new Usuario, with the profile built from its code and a
    	// fixed literal description, and saves it through NuevoUsuario. Nothing is written to the
    	// response here: controlOperacion forwards to index.jsp afterwards.
    	String nombre=req.getParameter("nombre");
    	String apellidos=req.getParameter("apellidos");
    	String uid=req.getParameter("uid");
    	String perfil=req.getParameter("perfil");
    	String password=req.getParameter("password");
    	Perfil per= new Perfil(perfil,"perfil");
    	Usuario NuevoUsuario= new Usuario(nombre,apellidos,uid,password,per);
    	UsuarioNegocio usuNegocio = new UsuarioNegocio(log);
    	usuNegocio.NuevoUsuario(NuevoUsuario);

    }

	private void listUser(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {

		 // Stores the list under "listaUsuarios" in the session, where it stays until the next
		 // call replaces it; listUser.jsp reads it after the forward.
		 log.trace("Listando Usuarios");
		HttpSession session = req.getSession(true);

		UsuarioNegocio usuNegocio = new UsuarioNegocio(log);
		Vector<Usuario> listaUsuarios =usuNegocio.ListarUsuarios();
		session.setAttribute("listaUsuarios", listaUsuarios);



	}
	private void delUser(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {

		log.trace("Eliminando Usuario");
    	// Only the uid is set on an otherwise empty Usuario, so EliminarUsuario gets the uid as
    	// the sole identifying value.
    	String uid=req.getParameter("uid");
    	Usuario usuAux= new Usuario();
    	usuAux.setUid(uid);
    	UsuarioNegocio usuNegocio = new UsuarioNegocio(log);
    	usuNegocio.EliminarUsuario(usuAux);





	}

	private void searchUser(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {

		log.trace("Buscando Usuario");
		HttpSession session = req.getSession(true);
		// Reads "username" rather than "uid", the same field autenticacion reads, so the login
		// path can reuse this method. Whatever BuscarUsuario returns is stored as
		// "usuarioValidado".
		String uid=req.getParameter("username");
		UsuarioNegocio usuNegocio = new UsuarioNegocio(log);
		Usuario usuario= usuNegocio.BuscarUsuario(uid);
		session.setAttribute("usuarioValidado", usuario);

	}

	private void alterUser(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {

		  log.trace("Modificando Usuario");


	    	// Reads the same five parameters as addUser and passes the whole rebuilt Usuario to
	    	// ModificarUsuario.
	    	String nombre=req.getParameter("nombre");
	    	String apellidos=req.getParameter("apellidos");
	    	String uid=req.getParameter("uid");
	    	String perfil=req.getParameter("perfil");
	    	String password=req.getParameter("password");
	    	Perfil per= new Perfil(perfil,"perfil");
	    	Usuario UsuarioActualizado= new Usuario(nombre,apellidos,uid,password,per);
	    	UsuarioNegocio usuNegocio = new UsuarioNegocio(log);

	    	usuNegocio.ModificarUsuario(UsuarioActualizado);


	}


	/*******************    Perfiles    *********************************/

	private void addPer(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {

		 log.trace("Nuevo Perfil");
    	// The profile code is upper-cased before saving. A request without cod_perfil throws
    	// NullPointerException at toUpperCase.
    	String cod_perfil=(req.getParameter("cod_perfil")).toUpperCase();
    	String des_perfil=req.getParameter("des_perfil");
    	Perfil NuevoPerfil= new Perfil(cod_perfil,des_perfil);
    	PerfilNegocio perNegocio =new PerfilNegocio(log);
    	perNegocio.NuevoPerfil(NuevoPerfil);

	}




	private void listPer(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {




		HttpSession session = req.getSession(true);
		PerfilNegocio perNegocio =new PerfilNegocio(log);

		// Stores the profiles under "listaPerfiles". The user and profile form branches of
		// controlNavegacion call this method before forwarding so that those forms can offer the
		// list.
		Vector<Perfil> listaPerfiles=perNegocio.ListarPerfiles();

		session.setAttribute("listaPerfiles", listaPerfiles);







	}

	private void delPer(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {


    	// The code to delete arrives in the "perfil" parameter, not "cod_perfil". Only the code
    	// comes from the request; the description argument is a fixed literal.
    	String cod_perfil=req.getParameter("perfil");

    	Perfil perfil= new Perfil(cod_perfil,"auxiliar");
    	PerfilNegocio perNegocio =new PerfilNegocio(log);
    	perNegocio.EliminarPerfil(perfil);


	}

	private void alterPer(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {


    	String cod_perfil=req.getParameter("cod_perfil");
    	String des_perfil=req.getParameter("des_perfil");
    	// The "perfil" parameter identifies the existing profile, and cod_perfil and des_perfil
    	// carry its new values. The new code is passed as sent, without the upper-casing addPer
    	// applies.
    	String cod_old=req.getParameter("perfil");
    	Perfil perfil= new Perfil(cod_perfil,des_perfil);
    	Perfil antiguo= new Perfil(cod_old,"auxiliar");
    	PerfilNegocio perNegocio =new PerfilNegocio(log);
    	perNegocio.ModificarPerfil(perfil, antiguo);


	}

	/*******************    Plantas    *********************************/

	private void addPlan(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {

		 log.trace("Nueva Planta");
    	// Upper-cases the code as addPer does. A missing cod_planta throws NullPointerException.
    	String cod_planta=(req.getParameter("cod_planta")).toUpperCase();
    	String des_planta=req.getParameter("des_planta");
    	Planta NuevaPlanta= new Planta(cod_planta,des_planta);
    	PlantaNegocio planNegocio =new PlantaNegocio(log);
    	planNegocio.NuevaPlanta(NuevaPlanta);

	}

	private void listPlan(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {


		PlantaNegocio planNegocio =new PlantaNegocio(log);
		// Unlike listPer, writes the list straight into the response body as JSON from
		// Json.getJsonPlanta, with content type text/html, instead of storing it in the session.
		// The listPlantas operation returns this output directly.
		Vector<Planta> listaPlantas=planNegocio.ListarPlantas();

		 Json json = new Json();

			res.setContentType("text/html");
			PrintWriter out = res.getWriter();
			out.write(json.getJsonPlanta(listaPlantas));





	}

	private void delPlan(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {



  	    // The code to delete arrives in the "planta" parameter.
  	    String cod_planta=req.getParameter("planta");

    	Planta planta= new Planta(cod_planta,"auxiliar");
    	PlantaNegocio planNegocio =new PlantaNegocio(log);
    	planNegocio.EliminarPlanta(planta);


	}

	private void alterPlan(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {


		String cod_planta=req.getParameter("cod_planta");
    	String des_planta=req.getParameter("des_planta");
    	// Same pattern as alterPer: "planta" names the existing record, and cod_planta and
    	// des_planta give the new values, which are not upper-cased.
    	String cod_old=req.getParameter("planta");
    	Planta planta= new Planta(cod_planta,des_planta);
    	Planta antigua= new Planta(cod_old,"auxiliar");
    	PlantaNegocio planNegocio =new PlantaNegocio(log);
    	planNegocio.ModificarPlanta(planta, antigua);


	}





	/*******************    Observaciones Planta    *********************************/

	private void listObsPlan(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {


		HttpSession session = req.getSession(true);
		ObservacionesNegocio obsNegocio =new ObservacionesNegocio(log);
		// Stores all observations under "listaObsPlan" for listObsPlan.jsp.
		Vector<ObservacionPlanta> listaObsPlan=obsNegocio.ListarObservaciones();
		session.setAttribute("listaObsPlan", listaObsPlan);

	}
	private void addObsPlan(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {

		 // The planta code is upper-cased to match the form addPlan saves codes in. A missing
		 // parameter throws NullPointerException.
		 String planta=(req.getParameter("planta")).toUpperCase();
		 // Timestamp.valueOf accepts only the form yyyy-[m]m-[d]d hh:mm:ss[.f...]. Any other text,
		 // or a missing parameter, throws IllegalArgumentException, which doPost wraps in
		 // ServletException.
		 Timestamp fecha_inicio=Timestamp.valueOf(req.getParameter("fecha_inicio"));
		 Timestamp fecha_fin=Timestamp.valueOf(req.getParameter("fecha_fin"));
		 String observacion=req.getParameter("observacion");
		 ObservacionesNegocio obsNegocio =new ObservacionesNegocio(log);
    	 Planta auxPlanta=new Planta(planta,"auxiliar");
    	 ObservacionPlanta obs=new ObservacionPlanta(observacion,fecha_inicio,fecha_fin,auxPlanta);
    	 obsNegocio.NuevaObservacion(obs);

	}
	private void alterObsPlan(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {

		 String planta=(req.getParameter("planta")).toUpperCase();
		 Timestamp fecha_inicio=Timestamp.valueOf(req.getParameter("fecha_inicio"));
		 Timestamp fecha_fin=Timestamp.valueOf(req.getParameter("fecha_fin"));
		 String observacion=req.getParameter("observacion");
		 ObservacionesNegocio obsNegocio =new ObservacionesNegocio(log);
   	 	 Planta auxPlanta=new Planta(planta,"auxiliar");
    	 ObservacionPlanta obs=new ObservacionPlanta(observacion,fecha_inicio,fecha_fin,auxPlanta);
    	 // Unlike addObsPlan, the "id" parameter is set on the object and selects which
    	 // observation ModificarObservacion changes.
    	 obs.setId(req.getParameter("id"));
    	 obsNegocio.ModificarObservacion(obs);

	}

	private void delObsPlan(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {


		 // Deletion uses only the id; every other field of the observation is left unset.
		 String id=req.getParameter("id");
    	 ObservacionPlanta obs=new ObservacionPlanta();
    	 obs.setId(id);
		 ObservacionesNegocio obsNegocio =new ObservacionesNegocio(log);
	   	 obsNegocio.EliminarObservacion(obs);


	}



	/*******************    Planning    *********************************/
	private void initPlanning(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException {



		HttpSession session = req.getSession(true);
		PlanningNegocio pNegocio=new PlanningNegocio(log);
		// Runs only after the cargarPlanning operation has stored a Planta in the session. Without
		// one, the response body is left empty.
		if(session.getAttribute("plantaSeleccionada")!=null){
			Planning planning=pNegocio.initPlanning((Planta) session.getAttribute("plantaSeleccionada"));


			String start=req.getParameter("start");
			String limit=req.getParameter("limit");

			// start and limit must be integer text. A missing or non-numeric value throws
			// NumberFormatException. For example, start=0 and limit=25 pass 0 and 25 to
			// getJsonGrid.
			int inicio=Integer.parseInt(start);
			int fin=Integer.parseInt(limit);


			 Json json = new Json();

				// The body is JSON from Json.getJsonGrid, although the content type is text/html.
				res.setContentType("text/html");
				PrintWriter out = res.getWriter();
				out.write(json.getJsonGrid(planning,inicio,fin));

		}


	}

	/*******************     Control Negocio      **********************/

	private void autenticacion(HttpServletRequest req, HttpServletResponse res) throws ServletException,IOException
	{

		String uid=req.getParameter("username");
		String password=req.getParameter("password");

		Usuario usu= new Usuario();
		usu.setUid(uid);
		usu.setPassword(password);
		UsuarioNegocio usuNegocio = new UsuarioNegocio(log);
		// A failed check forwards back to login.jsp and returns, so no user or planta data is
		// loaded into the session.
		if(!usuNegocio.ValidarUsuario(usu)){
			getServletConfig().getServletContext().getRequestDispatcher("/login.jsp").forward(req, res);
			return;
		}
		// Both loads must run before the forward, because administracion.jsp reads
		// "usuarioValidado" and "listaPlantas" from the session.
		searchUser(req,res);
		cargarDatosConfPlanning(req,res);
		getServletConfig().getServletContext().getRequestDispatcher("/administracion.jsp").forward(req, res);



	}
	private void cargarDatosConfPlanning(HttpServletRequest req, HttpServletResponse res) throws ServletException,IOException{

		PlantaNegocio plantaNegocio= new PlantaNegocio(log);

		// Stores the Planta list under "listaPlantas". This runs at login and through its own
		// operation, which writes no response body.
		Vector<Planta> listaPlantas=plantaNegocio.ListarPlantas();
		HttpSession session = req.getSession(true);

		session.setAttribute("listaPlantas", listaPlantas);




	}
	private void error(String cod, HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		HttpSession session = req.getSession(true);
		errorNegocio eNegocio = new errorNegocio(log);
		 String error=eNegocio.error(cod);
		 session.setAttribute("error",error);
		 getServletConfig().getServletContext().getRequestDispatcher("/menserror.jsp").forward(req, res);

	}

	/**
	 * Handles only the navigation values. Unmatched values fall through without effect, which
	 * leaves them to controlOperacion.
	 */
	private void controlNavegacion(String operacion, HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		if(operacion.equals("addUserHtml")){
			// Form pages that need a profile or Planta choice get the list loaded first; branches
			// without a load, such as searchUserHtml, only forward.
			listPer(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/addUser.jsp").forward(req, res);

		}else if(operacion.equals("listUserHtml")){
			listUser(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/listUser.jsp").forward(req, res);
		}else if(operacion.equals("searchUserHtml")){

			getServletConfig().getServletContext().getRequestDispatcher("/searchUser.jsp").forward(req, res);
		}else if(operacion.equals("delUserHtml")){
			getServletConfig().getServletContext().getRequestDispatcher("/delUser.jsp").forward(req, res);
		}else if(operacion.equals("alterUserHtml")){
			listPer(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/alterUser.jsp").forward(req, res);
		}else if(operacion.equals("addPerHtml")){
			getServletConfig().getServletContext().getRequestDispatcher("/addPer.jsp").forward(req, res);
		}else if(operacion.equals("listPerHtml")){
			listPer(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/listPer.jsp").forward(req, res);
		}else if(operacion.equals("delPerHtml")){
			listPer(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/delPer.jsp").forward(req, res);
		}else if(operacion.equals("alterPerHtml")){
			listPer(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/alterPer.jsp").forward(req, res);
		}else if(operacion.equals("addPlanHtml")){
			getServletConfig().getServletContext().getRequestDispatcher("/addPlan.jsp").forward(req, res);
		}else if(operacion.equals("listPlanHtml")){
			listPlan(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/listPlan.jsp").forward(req, res);
		}else if(operacion.equals("delPlanHtml")){
			listPlan(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/delPlan.jsp").forward(req, res);
		}else if(operacion.equals("alterPlanHtml")){
			listPlan(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/alterPlan.jsp").forward(req, res);
		}else if(operacion.equals("listObsPlanHtml")){
			// The observation branches load their data before forwarding. listObsPlan stores it in
			// the session, while listPlan writes it to the response body.
			this.listObsPlan(req, res);
			getServletConfig().getServletContext().getRequestDispatcher("/listObsPlan.jsp").forward(req, res);
		}else if(operacion.equals("addObsPlanHtml")){
			this.listPlan(req, res);
			getServletConfig().getServletContext().getRequestDispatcher("/addObsPlan.jsp").forward(req, res);
		}else  if(operacion.equals("alterObsPlanHtml")){
			this.listPlan(req, res);
			getServletConfig().getServletContext().getRequestDispatcher("/alterObsPlan.jsp").forward(req, res);
		}else  if(operacion.equals("delObsPlanHtml")){
			getServletConfig().getServletContext().getRequestDispatcher("/delObsPlan.jsp").forward(req, res);
		}



	}

	/**
	 * Matches by exact name except for the cargarPlanning branch. Most actions forward to
	 * index.jsp when they finish. planning, listPlantas, updateObs and obsPlanta write their reply
	 * directly, and cargarDatosConfPlanning only updates the session.
	 */
	private void controlOperacion(String operacion, HttpServletRequest req, HttpServletResponse res) throws Exception{

		// Logs every operation name, including the navigation values that controlNavegacion has
		// already handled.
		this.log.trace("Operacion:"+operacion);
		if(operacion.equals("addUser"))
		{

			addUser(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);

		}else if (operacion.equals("listUser"))
		{
			listUser(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);

		}else if (operacion.equals("delUser"))
		{
			delUser(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("searchUser"))
		{
			searchUser(req,res);
			// searchUser forwards to listUser.jsp, unlike the other user actions.
			getServletConfig().getServletContext().getRequestDispatcher("/listUser.jsp").forward(req, res);
		}else if (operacion.equals("alterUser"))
		{
			alterUser(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("addPer"))
		{
			addPer(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}
		else if (operacion.equals("delPer"))
		{
			delPer(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("alterPer"))
		{
			alterPer(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("alterPlan"))
		{
			alterPlan(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("addPlan"))
		{
			addPlan(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}
		else if (operacion.equals("delPlan"))
		{
			delPlan(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("addObsPlan"))
		{
			addObsPlan(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("alterObsPlan"))
		{
			alterObsPlan(req,res);
			// The trace runs after the update has returned, so it is skipped when
			// ModificarObservacion throws.
			this.log.trace("modificando observacion");
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("delObsPlan"))
		{
			delObsPlan(req,res);
			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("planning"))
		{
			// Writes the grid JSON, or nothing if no planta has been selected.
			initPlanning(req,res);
		}else if (operacion.equals("listPlantas"))
		{
			listPlan(req,res);
		}else if (operacion.equals("autenticar"))
		{

			autenticacion(req,res);
		}else if (operacion.equals("cargarDatosConfPlanning"))
		{
			this.cargarDatosConfPlanning(req, res);

		}else if (operacion.equals("updateObs"))
		{

			// Builds a patient observation from the request. The start date is read from
			// "fecha_ini", not "fecha_inicio", and both dates must be in Timestamp.valueOf form.
			String obs=req.getParameter("observaciones");
			String cip=req.getParameter("cip");
			String nhc=req.getParameter("nhc");
			Timestamp fecha_inicio=Timestamp.valueOf(req.getParameter("fecha_ini"));
			Timestamp fecha_final=Timestamp.valueOf(req.getParameter("fecha_fin"));
			String tipo=req.getParameter("tipo");

			this.log.trace(fecha_inicio);

			 ObservacionesPacNegocio obsNegocio =new ObservacionesPacNegocio(log);

			 ObservacionPaciente observacion= new ObservacionPaciente(obs,fecha_inicio,fecha_final,nhc,cip,tipo);
			 boolean respuesta=obsNegocio.ModificarObservacion(observacion);
			 res.setContentType("text/html");
				PrintWriter out = res.getWriter();
				// Replies with a minimal JSON object; for example, when ModificarObservacion
				// returns false the body is {"success":false}.
				out.write("{\"success\":"+respuesta+"}");


		}else if (operacion.endsWith("cargarPlanning"))
		{
			// This branch uses endsWith, so any operacion ending in "cargarPlanning" that no
			// earlier equals test matched lands here.
			String plantaSeleccionada=req.getParameter("planta");
			Planta planta= new Planta(plantaSeleccionada,"Auxiliar");
			HttpSession session = req.getSession(true);
			// Stores the chosen Planta in the session; later planning and obsPlanta requests read
			// it from there.
			session.setAttribute("plantaSeleccionada", planta);

			ObservacionPlanta obs=new ObservacionPlanta();
			obs.setPlanta(planta);
			ObservacionesNegocio obsNegocio =new ObservacionesNegocio(log);

			String observacionPlanta=obsNegocio.VerObservacion(obs).getObservacion();
			// The observation text for the chosen planta is also kept in the session so index.jsp
			// can show it after the forward.
			session.setAttribute("observacionPlanta", observacionPlanta);

			getServletConfig().getServletContext().getRequestDispatcher("/index.jsp").forward(req, res);
		}else if (operacion.equals("obsPlanta"))
		{


			HttpSession session = req.getSession(true);
			// Requires an earlier cargarPlanning call. Without one, the attribute is null and
			// getNombre_planta throws NullPointerException.
			Planta PlantaPlanning=(Planta) session.getAttribute("plantaSeleccionada");
			String planta=PlantaPlanning.getNombre_planta();

			ObservacionPlanta obs=new ObservacionPlanta();
			obs.setPlanta(PlantaPlanning);
			ObservacionesNegocio obsNegocio =new ObservacionesNegocio(log);

			String observacionPlanta=obsNegocio.VerObservacion(obs).getObservacion();

			Gson gson = new Gson();
			PrintWriter out = res.getWriter();
			// gson.toJson turns each String into a quoted, escaped JSON string and turns null into
			// null. For example, planta "A1" with no observation gives
			// {"total":1,"inf":[{"planta":"A1","observacion":null}]}. No content type is set.
			out.write("{\"total\":1,\"inf\":[{\"planta\":"+gson.toJson(planta)+",\"observacion\":"+gson.toJson(observacionPlanta)+"}]}");


		}
	}

}
