<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Modificar observación de planta</title></head>
<body>
<h1>Modificar observación de planta</h1>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="alterObsPlan">
<p><label>Id <input name="id" required></label></p>
<p><label>Planta <select name="planta" class="plantas"></select></label></p>
<p><label>Fecha de inicio <input name="fecha_inicio" placeholder="aaaa-mm-dd hh:mm:ss" required></label></p>
<p><label>Fecha de fin <input name="fecha_fin" placeholder="aaaa-mm-dd hh:mm:ss" required></label></p>
<p><label>Observación <textarea name="observacion"></textarea></label></p>
<p><button type="submit">Modificar</button></p>
</form>
<script src="plantas.js"></script>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
