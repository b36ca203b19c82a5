/*
 * Holds one planning column's code, description and two flags, with getNombre and setNombre acting
 * as a second name for the same codigo field. Identity rests on that code alone: equals compares
 * only codigo, so the description and the two flags never affect equality.
 */
package es.garretor.hnp.ePlanning.modelo;

public class Columna {
  private String codigo;
  private String descripcion;
  private boolean activada;
  private boolean defecto;

  public Columna(String codigo, String descripcion, boolean activada, boolean defecto) {
      this.codigo = codigo;
      this.descripcion = descripcion;
      this.activada = activada;
      this.defecto = defecto;
  }

  public Columna() {    
  }

  public String getNombre() {
    return codigo;
  }

  public void setNombre(String nombre) {
    this.codigo = nombre;
  }

  public boolean getActivada() {
    return activada;
  }

  public void setActivada(boolean activada) {
    this.activada = activada;
  }

  public String getDescripcion() {
    return descripcion;
  }

  public void setDescripcion(String descripcion) {
    this.descripcion = descripcion;
  }

  /**
   * The code is printed under the label nombre, and defecto is left out.
   */
  @Override
  public String toString() {
    return "Columna [activada=" + this.activada + ", descripcion=" +
        this.descripcion + ", nombre=" + this.codigo + "]";
  }

  /**
   * Two columns with codigo "X" are equal even if one is activada and the other is not. The
   * comparison calls getNombre() on this object, so a null codigo here throws
   * NullPointerException, while a null code on the other side just gives false.
   */
  @Override
  public boolean equals(Object o) {
      boolean igual = false;

      if (o instanceof Columna) {
         Columna c = (Columna) o;
         if (this.getNombre().equals(c.getNombre())) {
             igual = true;
         }
      }

      return (igual);
  }

  /**
   * @return the codigo
   */
  public String getCodigo() {
      return codigo;
  }

  /**
   * @param codigo the codigo to set
   */
  public void setCodigo(String codigo) {
      this.codigo = codigo;
  }

  /**
   * @return the defecto
   */
  public boolean getDefecto() {
      return defecto;
  }

  /**
   * @param defecto the defecto to set
   */
  public void setDefecto(boolean defecto) {
      this.defecto = defecto;
  }
}
