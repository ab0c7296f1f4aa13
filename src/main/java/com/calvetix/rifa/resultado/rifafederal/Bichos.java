/*
 * Immutable value object: all three fields are final and set only by the constructor, so a row
 * never changes once built. TelasTest builds two rows, hands them to anunciosAdapter and reads
 * them back from the rendered row.
 */
package com.calvetix.rifa.resultado.rifafederal;

/**
 * One row of the animal and offer lists: a name, a second text (the animal's numbers or the
 * offer's link) and a drawable resource id.
 */
public class Bichos {

    private final String nome;
    private final String numerobicho;
    private final int img;

    public Bichos(String nome, String numerobicho, int img) {
        this.nome = nome;
        this.numerobicho = numerobicho;
        this.img = img;
    }

    public String getNome() {
        return nome;
    }

    public String getNumerobicho() {
        return numerobicho;
    }

    public int getImg() {
        return img;
    }
}
