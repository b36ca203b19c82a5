<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Administración</title></head>
<body>
<h1>Administración</h1>
<p>Bienvenido, <c:out value="${usuarioValidado.nombre} ${usuarioValidado.apellidos}"/> (<c:out value="${usuarioValidado.uid}"/>)</p>
<h2>Planning</h2>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="cargarPlanning">
<label>Planta <select name="planta">
<c:forEach var="p" items="${listaPlantas}"><option value="<c:out value='${p.nombre_planta}'/>"><c:out value="${p.nombre_planta} - ${p.descripcion}"/></option></c:forEach>
</select></label>
<button type="submit">Ver planning</button>
</form>
<h2>Usuarios</h2>
<ul>
<li><a href="Controller?operacion=addUserHtml">Nuevo usuario</a></li>
<li><a href="Controller?operacion=listUserHtml">Listar usuarios</a></li>
<li><a href="Controller?operacion=searchUserHtml">Buscar usuario</a></li>
<li><a href="Controller?operacion=alterUserHtml">Modificar usuario</a></li>
<li><a href="Controller?operacion=delUserHtml">Eliminar usuario</a></li>
</ul>
<h2>Perfiles</h2>
<ul>
<li><a href="Controller?operacion=addPerHtml">Nuevo perfil</a></li>
<li><a href="Controller?operacion=listPerHtml">Listar perfiles</a></li>
<li><a href="Controller?operacion=alterPerHtml">Modificar perfil</a></li>
<li><a href="Controller?operacion=delPerHtml">Eliminar perfil</a></li>
</ul>
<h2>Plantas</h2>
<ul>
<li><a href="Controller?operacion=addPlanHtml">Nueva planta</a></li>
<li><a href="Controller?operacion=listPlanHtml">Listar plantas</a></li>
<li><a href="Controller?operacion=alterPlanHtml">Modificar planta</a></li>
<li><a href="Controller?operacion=delPlanHtml">Eliminar planta</a></li>
</ul>
<h2>Observaciones de planta</h2>
<ul>
<li><a href="Controller?operacion=addObsPlanHtml">Nueva observación</a></li>
<li><a href="Controller?operacion=listObsPlanHtml">Listar observaciones</a></li>
<li><a href="Controller?operacion=alterObsPlanHtml">Modificar observación</a></li>
<li><a href="Controller?operacion=delObsPlanHtml">Eliminar observación</a></li>
</ul>
</body>
</html>
