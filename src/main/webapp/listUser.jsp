<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Usuarios</title></head>
<body>
<h1>Usuarios</h1>
<c:choose>
<c:when test="${param.operacion eq 'searchUser'}">
<table border="1">
<tr><th>Usuario</th><th>Nombre</th><th>Apellidos</th><th>Perfil</th><th>Descripción del perfil</th></tr>
<tr><td><c:out value="${usuarioValidado.uid}"/></td><td><c:out value="${usuarioValidado.nombre}"/></td><td><c:out value="${usuarioValidado.apellidos}"/></td><td><c:out value="${usuarioValidado.perfil.cod}"/></td><td><c:out value="${usuarioValidado.perfil.descripcion}"/></td></tr>
</table>
</c:when>
<c:otherwise>
<table border="1">
<tr><th>Usuario</th><th>Nombre</th><th>Apellidos</th><th>Perfil</th></tr>
<c:forEach var="u" items="${listaUsuarios}">
<tr><td><c:out value="${u.uid}"/></td><td><c:out value="${u.nombre}"/></td><td><c:out value="${u.apellidos}"/></td><td><c:out value="${u.perfil.cod}"/></td></tr>
</c:forEach>
</table>
</c:otherwise>
</c:choose>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
