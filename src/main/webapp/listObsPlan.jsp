<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Observaciones de planta</title></head>
<body>
<h1>Observaciones de planta</h1>
<table border="1">
<tr><th>Id</th><th>Planta</th><th>Fecha de inicio</th><th>Fecha de fin</th><th>Observación</th></tr>
<c:forEach var="o" items="${listaObsPlan}">
<tr><td><c:out value="${o.id}"/></td><td><c:out value="${o.planta.nombre_planta}"/></td><td><c:out value="${o.fecha_inicio}"/></td><td><c:out value="${o.fecha_fin}"/></td><td><c:out value="${o.observacion}"/></td></tr>
</c:forEach>
</table>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
