<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning</title></head>
<body>
<h1>ePlanning</h1>
<c:if test="${param.operacion eq 'autenticar'}"><p>Usuario o contraseña incorrectos.</p></c:if>
<form method="post" action="Controller">
<input type="hidden" name="operacion" value="autenticar">
<p><label>Usuario <input name="username" required></label></p>
<p><label>Contraseña <input type="password" name="password"></label></p>
<p><button type="submit">Entrar</button></p>
</form>
</body>
</html>
