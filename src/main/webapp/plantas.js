// Fills the ward selects (select.plantas) and the ward table (#plantas) from Controller?operacion=listPlantas.
fetch('Controller?operacion=listPlantas').then(function (r) { return r.json(); }).then(function (d) {
  document.querySelectorAll('select.plantas').forEach(function (s) {
    d.plantas.forEach(function (p) { s.add(new Option(p.nombre_planta + ' - ' + p.descripcion, p.nombre_planta)); });
  });
  var tabla = document.getElementById('plantas');
  if (tabla) d.plantas.forEach(function (p) {
    var fila = tabla.insertRow();
    fila.insertCell().textContent = p.nombre_planta;
    fila.insertCell().textContent = p.descripcion;
  });
});
