/*
 * Holds the fifteen text cells of one grid row. The class has setters but no getters, so cells
 * leave the object only through code that reads the fields directly.
 */
package es.garretor.hnp.ePlanning.modelo;

/**
 * One row of the planning grid as the page reads it: cells c1 to c15, written by Gson under those names.
 */
public class Fila {
	/**
	 * A cell whose setter is never called stays null.
	 */
	private String c1;
	private String c2;
	private String c3;
	private String c4;
	private String c5;
	private String c6;
	private String c7;
	private String c8;
	private String c9;
	private String c10;
	private String c11;
	private String c12;
	private String c13;
	private String c14;
	private String c15;

	public void setC1(String c1) {
		this.c1 = c1;
	}

	public void setC2(String c2) {
		this.c2 = c2;
	}

	public void setC3(String c3) {
		this.c3 = c3;
	}

	public void setC4(String c4) {
		this.c4 = c4;
	}

	public void setC5(String c5) {
		this.c5 = c5;
	}

	public void setC6(String c6) {
		this.c6 = c6;
	}

	public void setC7(String c7) {
		this.c7 = c7;
	}

	public void setC8(String c8) {
		this.c8 = c8;
	}

	public void setC9(String c9) {
		this.c9 = c9;
	}

	public void setC10(String c10) {
		this.c10 = c10;
	}

	public void setC11(String c11) {
		this.c11 = c11;
	}

	public void setC12(String c12) {
		this.c12 = c12;
	}

	public void setC13(String c13) {
		this.c13 = c13;
	}

	public void setC14(String c14) {
		this.c14 = c14;
	}

	public void setC15(String c15) {
		this.c15 = c15;
	}
}
