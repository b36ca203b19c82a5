<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning - Plantas</title></head>
<body>
<h1>Plantas</h1>
<table border="1" id="plantas">
<tr><th>Código</th><th>Descripción</th></tr>
</table>
<script src="plantas.js"></script>
<p><a href="administracion.jsp">Volver al menú</a></p>
</body>
</html>
