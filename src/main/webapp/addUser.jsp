<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Nuevo usuario</title></head>
<body>
<h1>Nuevo usuario</h1>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="addUser">
<p><label>Usuario (uid) <input name="uid" required></label></p>
<p><label>Nombre <input name="nombre"></label></p>
<p><label>Apellidos <input name="apellidos"></label></p>
<p><label>Contraseña <input type="password" name="password"></label></p>
<p><label>Perfil <select name="perfil">
<c:forEach var="p" items="${listaPerfiles}"><option value="<c:out value='${p.cod}'/>"><c:out value="${p.cod} - ${p.descripcion}"/></option></c:forEach>
</select></label></p>
<p><button type="submit">Guardar</button></p>
</form>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
