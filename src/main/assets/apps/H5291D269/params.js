// Fills the placeholder pages' table with the parameters the page was given.
var rows = document.getElementById("params");
var query = location.search.length > 1 ? location.search.substring(1).split("&") : [];
for (var i = 0; i < query.length; i++) {
  var pair = query[i].split("=");
  var row = rows.insertRow(-1);
  row.insertCell(0).textContent = decodeURIComponent(pair[0]);
  row.insertCell(1).textContent = pair.length > 1 ? decodeURIComponent(pair.slice(1).join("=")) : "";
}
