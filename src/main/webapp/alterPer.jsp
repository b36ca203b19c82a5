<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Modificar perfil</title></head>
<body>
<h1>Modificar perfil</h1>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="alterPer">
<p><label>Perfil a modificar <select name="perfil">
<c:forEach var="p" items="${listaPerfiles}"><option value="<c:out value='${p.cod}'/>"><c:out value="${p.cod} - ${p.descripcion}"/></option></c:forEach>
</select></label></p>
<p><label>Código <input name="cod_perfil" required></label></p>
<p><label>Descripción <input name="des_perfil"></label></p>
<p><button type="submit">Modificar</button></p>
</form>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
