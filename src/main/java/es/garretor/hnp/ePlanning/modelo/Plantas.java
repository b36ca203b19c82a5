package es.garretor.hnp.ePlanning.modelo;

import java.util.Vector;

/**
 * Keeps a list of Planta objects together with a separate total, and neither setter updates the
 * other field.
 */
public class Plantas {
    private int total;
    private Vector <Planta> plantas;

    /**
     * The defaults are replaced immediately by the arguments, so passing null leaves plantas null,
     * and total keeps whatever number is passed even if it differs from plantas.size().
     */
    public Plantas(int total, Vector<Planta> plantas) {
        this.total = 0;
        this.plantas = new Vector<Planta>();

        this.total = total;
        this.plantas = plantas;
    }

    /**
     * Starts with total 0 and an empty list, so getPlantas never returns null until setPlantas is
     * given null.
     */
    public Plantas() {
        this.total = 0;
        this.plantas = new Vector<Planta>();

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
     * @return the plantas
     */
    public Vector<Planta> getPlantas() {
        return plantas;
    }

    /**
     * @param plantas the plantas to set
     */
    public void setPlantas(Vector<Planta> plantas) {
        this.plantas = plantas;
    }

    /**
     * The list is printed through Vector's toString, which prints each element with
     * Planta.toString.
     */
    @Override
    public String toString() {
        return "Plantas [total=" + total + ", plantas=" + plantas + "]";
    }

}
