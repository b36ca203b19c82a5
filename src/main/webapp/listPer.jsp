<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Perfiles</title></head>
<body>
<h1>Perfiles</h1>
<table border="1">
<tr><th>Código</th><th>Descripción</th></tr>
<c:forEach var="p" items="${listaPerfiles}">
<tr><td><c:out value="${p.cod}"/></td><td><c:out value="${p.descripcion}"/></td></tr>
</c:forEach>
</table>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
