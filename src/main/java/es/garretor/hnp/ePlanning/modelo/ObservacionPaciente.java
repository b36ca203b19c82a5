/*
 * Adds to Observacion a patient's nhc and cip and a tipo string, while the observation text and
 * the two timestamps go to the superclass constructor. ObservacionesPacNegocio passes these
 * objects to its DAO and looks them up by cip.
 */
package es.garretor.hnp.ePlanning.modelo;

import java.sql.Timestamp;

public class ObservacionPaciente extends Observacion {
    
  private String nhc; 
  private String cip; 
  private String tipo;
  
  public ObservacionPaciente(String observacion,Timestamp fechaInicio, Timestamp fechaFin, String nhc, String cip,String tipo){
      super (observacion,fechaInicio,fechaFin);
      this.nhc = nhc;
      this.cip = cip;
      this.tipo = tipo;
  }

  public ObservacionPaciente(){
      
  }
    
  /**
   * Leaves nhc, cip and tipo null, so set them afterwards with the setters.
   */
  public  ObservacionPaciente(String observacion,Timestamp fechaInicio, Timestamp fechaFin){
   super (observacion,fechaInicio,fechaFin);
  }  
 

    public String getNhc() {
        return nhc;
    }

    public void setNhc(String nhc) {
        this.nhc = nhc;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    /**
     * @return the tipo
     */
    public String getTipo() {
        return tipo;
    }

    /**
     * @param tipo the tipo to set
     */
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    /**
     * Prints only the three fields declared here, not the inherited text or dates.
     */
    @Override
    public String toString() {
        return "ObservacionPaciente [nhc=" + nhc + ", cip=" + cip + ", tipo=" + tipo+"]";
    }
}
