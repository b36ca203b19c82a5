<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Modificar planta</title></head>
<body>
<h1>Modificar planta</h1>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="alterPlan">
<p><label>Planta a modificar <select name="planta" class="plantas"></select></label></p>
<p><label>Código <input name="cod_planta" required></label></p>
<p><label>Descripción <input name="des_planta"></label></p>
<p><button type="submit">Modificar</button></p>
</form>
<script src="plantas.js"></script>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
