/*
 * An Observacion tied to a Planta: the text and the start and end timestamps go to the superclass,
 * and ObservacionesNegocio inserts, lists, updates and deletes these objects through its DAO.
 */
package es.garretor.hnp.ePlanning.modelo;

import java.sql.Timestamp;

public class ObservacionPlanta extends Observacion {
    
  private Planta planta; 
  
  public ObservacionPlanta(String observacion,Timestamp fechaInicio, Timestamp fechaFin, Planta planta){
      super (observacion,fechaInicio,fechaFin);
        this.planta = planta;
      
  }

  public ObservacionPlanta(){
      
  }
  
    /**
     * Leaves planta null until setPlanta is called.
     */
    public  ObservacionPlanta(String observacion, Timestamp fechaInicio, Timestamp fechaFin){
     super (observacion,fechaInicio,fechaFin);
    }
    
    public Planta getPlanta() {
        return planta;
    }

    public void setPlanta(Planta planta) {
        this.planta = planta;
    }

    
    @Override
    public String toString() {
        return "ObservacionPlanta [planta=" + planta + "]";
    }
}
