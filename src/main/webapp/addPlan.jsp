<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Nueva planta</title></head>
<body>
<h1>Nueva planta</h1>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="addPlan">
<p><label>Código <input name="cod_planta" required></label></p>
<p><label>Descripción <input name="des_planta"></label></p>
<p><button type="submit">Guardar</button></p>
</form>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
