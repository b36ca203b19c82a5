<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Eliminar planta</title></head>
<body>
<h1>Eliminar planta</h1>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="delPlan">
<p><label>Planta <select name="planta" class="plantas"></select></label></p>
<p><button type="submit">Eliminar</button></p>
</form>
<script src="plantas.js"></script>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
