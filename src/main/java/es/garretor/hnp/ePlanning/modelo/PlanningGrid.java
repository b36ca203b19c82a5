package es.garretor.hnp.ePlanning.modelo;

import java.util.Vector;

/**
 * Bundles a list of Fila rows with a total count, and the count is stored as given rather than
 * derived from the list.
 */
public class PlanningGrid {
    /**
     * Both fields have package access, so other classes in modelo can read and change them without
     * the setters.
     */
    int total;
    Vector<Fila> filas;

    /**
     * The defaults assigned first are overwritten at once, so a null filas argument leaves filas
     * null, and total keeps the number passed even if it differs from filas.size().
     */
    public PlanningGrid(int total, Vector<Fila> filas) {
        this.total = 0;
        this.filas = new Vector<Fila>();

        this.total = total;
        this.filas = filas;
    }

    public PlanningGrid() {
        this.total = 0;
        this.filas = new Vector<Fila>();
        
    }

    /**
     * @return the total
     */
    public int getTotal() {
        return total;
    }

    /**
     * @param total the total to set
     */
    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * @return the filas
     */
    public Vector<Fila> getFilas() {
        return filas;
    }

    /**
     * @param filas the filas to set
     */
    public void setFilas(Vector<Fila> filas) {
        this.filas = filas;
    }

    @Override
    public String toString() {
        return "PlanningGrid [total=" + total + ", filas=" + filas +"]";
    }

}
