<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Eliminar usuario</title></head>
<body>
<h1>Eliminar usuario</h1>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="delUser">
<p><label>Usuario (uid) <input name="uid" required></label></p>
<p><button type="submit">Eliminar</button></p>
</form>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
