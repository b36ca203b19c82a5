<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>ePlanning</title></head>
<body>
<p><a href="administracion.jsp" onclick="fetch('Controller?operacion=cargarDatosConfPlanning').then(function () { location = 'administracion.jsp'; }); return false;">Volver al menú</a></p>
<c:if test="${not empty plantaSeleccionada}">
<h1>Planning de la planta <c:out value="${plantaSeleccionada.nombre_planta}"/></h1>
<p>Observación de la planta: <c:out value="${observacionPlanta}"/></p>
<table border="1"><tbody id="planning"></tbody></table>
<p><button id="anterior">Anterior</button> <span id="pagina"></span> <button id="siguiente">Siguiente</button></p>
<h2>Observación de paciente</h2>
<form id="obs">
<input type="hidden" name="operacion" value="updateObs">
<p><label>CIP <input name="cip" required></label> <label>NHC <input name="nhc"></label></p>
<p><label>Fecha de inicio <input name="fecha_ini" placeholder="aaaa-mm-dd hh:mm:ss" required></label>
<label>Fecha de fin <input name="fecha_fin" placeholder="aaaa-mm-dd hh:mm:ss" required></label></p>
<p><label>Tipo <select name="tipo"><option>FARM</option><option>IMP</option></select></label></p>
<p><label>Observaciones <textarea name="observaciones"></textarea></label></p>
<p><button type="submit">Guardar</button> <span id="respuesta"></span></p>
</form>
<script>
var inicio = 0, tamano = 25, total = 0;
function cargar() {
  fetch('Controller?operacion=planning&start=' + inicio + '&limit=' + tamano).then(function (r) { return r.json(); }).then(function (d) {
    total = d.total;
    var cuerpo = document.getElementById('planning');
    cuerpo.innerHTML = '';
    var n = 0;
    d.filas.forEach(function (f) { for (var i = 1; i <= 15; i++) if (('c' + i) in f) n = Math.max(n, i); });
    d.filas.forEach(function (f) {
      var fila = cuerpo.insertRow();
      for (var i = 1; i <= n; i++) {
        var celda = fila.insertCell(), valor = f['c' + i] || '';
        if (/^images\/.*\.png$/.test(valor)) celda.innerHTML = '<img src="' + valor + '" alt="">';
        else celda.textContent = valor;
      }
    });
    document.getElementById('pagina').textContent = 'Filas ' + Math.min(inicio + 1, total) + ' a ' + Math.min(inicio + tamano, total) + ' de ' + total;
  });
}
document.getElementById('anterior').onclick = function () { if (inicio > 0) { inicio -= tamano; cargar(); } };
document.getElementById('siguiente').onclick = function () { if (inicio + tamano < total) { inicio += tamano; cargar(); } };
document.getElementById('obs').onsubmit = function (e) {
  e.preventDefault();
  fetch('Controller', { method: 'POST', body: new URLSearchParams(new FormData(this)) }).then(function (r) { return r.text(); }).then(function (t) {
    document.getElementById('respuesta').textContent = t;
    cargar();
  });
};
cargar();
</script>
</c:if>
</body>
</html>
