<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Nuevo perfil</title></head>
<body>
<h1>Nuevo perfil</h1>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="addPer">
<p><label>Código <input name="cod_perfil" required></label></p>
<p><label>Descripción <input name="des_perfil"></label></p>
<p><button type="submit">Guardar</button></p>
</form>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
