/*
 * Holds a fixed catalogue of 170 titled audio clips, each paired with a raw resource, and hands
 * out one numbered group of it at a time. The constructor fills the full list once through
 * inicializarListaAudios and adicionarAudios. getAudiosLista then maps a group number to an
 * inclusive index range in selecionarFaixaAudios, and recuperarAudios copies that slice into a
 * fresh list. The ranges are tied to the order of the additions, so adding, removing or moving a
 * clip shifts every later group unless the ranges are changed with it.
 */
package sydaro.donaldtrump_audios.repository;

import sydaro.donaldtrump_audios.R;
import sydaro.donaldtrump_audios.model.Audio;

import java.util.ArrayList;
import java.util.List;

public class AudioRepositorio {
    /**
     * Filled once and not changed afterwards, so the positions 0 to 169 that the group ranges rely
     * on stay fixed for the life of the repository.
     */
    private List<Audio> listaAudios; // Cópia de todos os audios
    /**
     * Replaced by a new list on every selection, so a list already handed to a caller is not
     * altered by a later call; the Audio objects inside are the same ones held by the full list.
     */
    private List<Audio> audiosSelecionados; // Cópia de todos os audios dentro da faixa

    /**
     * inicializarListaAudios fills the field itself and returns it, so this assignment keeps the
     * same list.
     */
    public AudioRepositorio() {
        listaAudios = inicializarListaAudios();
    }

    // Método principal. Qual é a faixa que o user quer?
    public List<Audio> getAudiosLista(int faixa) {
        // Builds the catalogue if the full list is missing; after the constructor has run it is
        // already set.
        if (listaAudios == null) {
            listaAudios = new ArrayList<>();
            // adicionarAudios appends, so it is only run here right after the empty list is
            // created.
            adicionarAudios();
        }

        // The result is the field just set by this call, so it holds only the latest group
        // requested.
        selecionarFaixaAudios(faixa);

        return audiosSelecionados;
    }

    // Métodos auxiliares
    private List<Audio> inicializarListaAudios() {
        // The field is still null when the constructor calls this, so a new list is created before
        // filling.
        if (listaAudios == null) {
            listaAudios = new ArrayList<>();
        }
        // Runs unconditionally, so this method relies on being called only while the list is
        // empty.
        adicionarAudios();

        // Returns the field itself, which the constructor then assigns back to the same field.
        return listaAudios;
    }

    private void adicionarAudios() {
        // Ten clips at indices 0 to 9, read by group 1 and by any group number not listed in the
        // switch.
        listaAudios.add(new Audio("Can't beat Mexico", R.raw.intro1));
        listaAudios.add(new Audio("Car factory", R.raw.intro2));
        listaAudios.add(new Audio("Congratulations", R.raw.intro3));
        listaAudios.add(new Audio("Country in trouble", R.raw.intro4));
        listaAudios.add(new Audio("Don't beat china in trade", R.raw.intro5));
        listaAudios.add(new Audio("Don't beat china", R.raw.intro6));
        listaAudios.add(new Audio("Don't win any more", R.raw.intro7));
        listaAudios.add(new Audio("I beat china", R.raw.intro8));
        listaAudios.add(new Audio("No victories", R.raw.intro9));
        listaAudios.add(new Audio("Tell you stories", R.raw.intro10));

        // Sixteen clips at indices 10 to 25, read by group 2.
        listaAudios.add(new Audio("A small loan of 1 million dollars", R.raw.m1));
        listaAudios.add(new Audio("Billions and billions", R.raw.m2));
        listaAudios.add(new Audio("Employ great people", R.raw.m3));
        listaAudios.add(new Audio("Great company", R.raw.m4));
        listaAudios.add(new Audio("I pay a lot of tax", R.raw.m5));
        listaAudios.add(new Audio("Love my life", R.raw.m6));
        listaAudios.add(new Audio("Made lots of money", R.raw.m7));
        listaAudios.add(new Audio("Many many millions of dollars", R.raw.m8));
        listaAudios.add(new Audio("Net worth", R.raw.m9));
        listaAudios.add(new Audio("Probably trillions", R.raw.m10));
        listaAudios.add(new Audio("Really rich", R.raw.m11));
        listaAudios.add(new Audio("Sold apartment", R.raw.m12));
        listaAudios.add(new Audio("To somebody from china", R.raw.m13));
        listaAudios.add(new Audio("We awe china", R.raw.m14));
        listaAudios.add(new Audio("We awe japan", R.raw.m15));
        listaAudios.add(new Audio("Wonderful family", R.raw.m16));

        // Fourteen clips at indices 26 to 39, read by group 3.
        listaAudios.add(new Audio("Barak Obama", R.raw.n1));
        listaAudios.add(new Audio("China", R.raw.n2));
        listaAudios.add(new Audio("Donald Trump", R.raw.n3));
        listaAudios.add(new Audio("Ivanka", R.raw.n4));
        listaAudios.add(new Audio("Japan", R.raw.n5));
        listaAudios.add(new Audio("Kay Donnie Don", R.raw.n6));
        listaAudios.add(new Audio("Melania", R.raw.n7));
        listaAudios.add(new Audio("Mexican Gov", R.raw.n8));
        listaAudios.add(new Audio("Mexico", R.raw.n9));
        listaAudios.add(new Audio("President Trump", R.raw.n10));
        listaAudios.add(new Audio("Putin", R.raw.n11));
        listaAudios.add(new Audio("Rosie o'Donnell", R.raw.n12));
        listaAudios.add(new Audio("Saudi Arabia", R.raw.n13));
        listaAudios.add(new Audio("Tiffany", R.raw.n14));

        listaAudios.add(new Audio("A Truly Great Leader", R.raw.p1));
        listaAudios.add(new Audio("All Talk", R.raw.p2));
        listaAudios.add(new Audio("American Dream", R.raw.p3));
        listaAudios.add(new Audio("And stronger", R.raw.p4));
        listaAudios.add(new Audio("Better", R.raw.p5));
        listaAudios.add(new Audio("Bigger", R.raw.p6));
        listaAudios.add(new Audio("China all the time", R.raw.p7));
        listaAudios.add(new Audio("Greatest President", R.raw.p8));
        listaAudios.add(new Audio("I love china", R.raw.p9));
        listaAudios.add(new Audio("I run, I win", R.raw.p10));
        listaAudios.add(new Audio("I will be", R.raw.p11));
        listaAudios.add(new Audio("I will bring it back", R.raw.p12));
        listaAudios.add(new Audio("Is dead", R.raw.p13));
        listaAudios.add(new Audio("Make America great again", R.raw.p14));
        listaAudios.add(new Audio("No action", R.raw.p15));
        listaAudios.add(new Audio("Nobody like me", R.raw.p16));
        listaAudios.add(new Audio("Our country needs", R.raw.p17));
        listaAudios.add(new Audio("Politicians", R.raw.p18));
        listaAudios.add(new Audio("Running for president", R.raw.p19));
        listaAudios.add(new Audio("The bushes", R.raw.p20));
        listaAudios.add(new Audio("We have losers", R.raw.p21));

        // Fifty-four clips at indices 61 to 114, read by group 5, the largest group.
        listaAudios.add(new Audio("A truly great job", R.raw.c1));
        listaAudios.add(new Audio("All the time", R.raw.c2));
        listaAudios.add(new Audio("Be careful", R.raw.c3));
        listaAudios.add(new Audio("Be very careful", R.raw.c4));
        listaAudios.add(new Audio("Big big", R.raw.c5));
        listaAudios.add(new Audio("Billion dollar plant", R.raw.c6));
        listaAudios.add(new Audio("Cameras all over the place", R.raw.c7));
        listaAudios.add(new Audio("Cameras in strange places", R.raw.c8));
        listaAudios.add(new Audio("Chryster", R.raw.c9));
        listaAudios.add(new Audio("Classfied", R.raw.c10));
        listaAudios.add(new Audio("Confidential", R.raw.c11));
        listaAudios.add(new Audio("Drug industry disastrous", R.raw.c12));
        listaAudios.add(new Audio("Everybody", R.raw.c13));
        listaAudios.add(new Audio("Fake news", R.raw.c14));
        listaAudios.add(new Audio("False and fake", R.raw.c15));
        listaAudios.add(new Audio("Get the wall started", R.raw.c16));
        listaAudios.add(new Audio("Give me a break", R.raw.c17));
        listaAudios.add(new Audio("Good news", R.raw.c18));
        listaAudios.add(new Audio("Greatest jobs producer", R.raw.c19));
        listaAudios.add(new Audio("Hacking defence", R.raw.c20));
        listaAudios.add(new Audio("Hacking is bad", R.raw.c21));
        listaAudios.add(new Audio("He's fantastic", R.raw.c22));
        listaAudios.add(new Audio("High profile person", R.raw.c23));
        listaAudios.add(new Audio("I don't care", R.raw.c24));
        listaAudios.add(new Audio("I don't like that", R.raw.c25));
        listaAudios.add(new Audio("I don't want that", R.raw.c26));
        listaAudios.add(new Audio("I think it was russia", R.raw.c27));
        listaAudios.add(new Audio("I'm going to work hard", R.raw.c28));
        listaAudios.add(new Audio("In the history of stories", R.raw.c29));
        listaAudios.add(new Audio("It did not happen", R.raw.c30));
        listaAudios.add(new Audio("It should not be done", R.raw.c31));
        listaAudios.add(new Audio("It's wall", R.raw.c32));
        listaAudios.add(new Audio("It's all fake news", R.raw.c33));
        listaAudios.add(new Audio("It's not a fence", R.raw.c34));
        listaAudios.add(new Audio("Kind of megaphone", R.raw.c35));
        listaAudios.add(new Audio("Left and right", R.raw.c36));
        listaAudios.add(new Audio("Little bit of luck", R.raw.c37));
        listaAudios.add(new Audio("Maybe intelligence agencies", R.raw.c38));
        listaAudios.add(new Audio("Mexico will pay for the wall", R.raw.c39));
        listaAudios.add(new Audio("Modern Technology", R.raw.c40));
        listaAudios.add(new Audio("Monday to friday", R.raw.c41));
        listaAudios.add(new Audio("Much hacking going on", R.raw.c42));
        listaAudios.add(new Audio("Number one tricky", R.raw.c43));
        listaAudios.add(new Audio("Of course he is", R.raw.c44));
        listaAudios.add(new Audio("Ok", R.raw.c45));
        listaAudios.add(new Audio("Probably china", R.raw.c46));
        listaAudios.add(new Audio("Putin likes donald trump", R.raw.c47));
        listaAudios.add(new Audio("The biggest story", R.raw.c48));
        listaAudios.add(new Audio("The hacking", R.raw.c49));
        listaAudios.add(new Audio("They tried to hack", R.raw.c50));
        listaAudios.add(new Audio("Top of the line", R.raw.c51));
        listaAudios.add(new Audio("Tremendous talent", R.raw.c52));
        listaAudios.add(new Audio("Tremendous things", R.raw.c53));
        listaAudios.add(new Audio("You are fake news",R.raw.c54));


        // Thirty-two clips at indices 115 to 146, read by group 6.
        listaAudios.add(new Audio("Absolutely", R.raw.r1));
        listaAudios.add(new Audio("Did you ask me a question", R.raw.r2));
        listaAudios.add(new Audio("Does not exist", R.raw.r3));
        listaAudios.add(new Audio("Don't know whats happening", R.raw.r4));
        listaAudios.add(new Audio("Don't worry", R.raw.r5));
        listaAudios.add(new Audio("Ey yayay", R.raw.r6));
        listaAudios.add(new Audio("Fantastic", R.raw.r7));
        listaAudios.add(new Audio("Fully understand", R.raw.r8));
        listaAudios.add(new Audio("Have to get going", R.raw.r9));
        listaAudios.add(new Audio("Hmm that's strange", R.raw.r10));
        listaAudios.add(new Audio("I don't care", R.raw.r11));
        listaAudios.add(new Audio("I'm sorry", R.raw.r12));
        listaAudios.add(new Audio("It can happen", R.raw.r13));
        listaAudios.add(new Audio("Makes sense", R.raw.r14));
        listaAudios.add(new Audio("No", R.raw.r15));
        listaAudios.add(new Audio("Nope", R.raw.r16));
        listaAudios.add(new Audio("Not a nice person", R.raw.r17));
        listaAudios.add(new Audio("Oh that's not good", R.raw.r18));
        listaAudios.add(new Audio("Okay", R.raw.r19));
        listaAudios.add(new Audio("Sit down", R.raw.r20));
        listaAudios.add(new Audio("Something wrong with you", R.raw.r21));
        listaAudios.add(new Audio("Tell you this", R.raw.r22));
        listaAudios.add(new Audio("Thank you darling", R.raw.r23));
        listaAudios.add(new Audio("Thank you", R.raw.r24));
        listaAudios.add(new Audio("That's all right", R.raw.r25));
        listaAudios.add(new Audio("That's right", R.raw.r26));
        listaAudios.add(new Audio("We don't know", R.raw.r27));
        listaAudios.add(new Audio("What i say is what i say", R.raw.r28));
        listaAudios.add(new Audio("Whatever you want", R.raw.r29));
        listaAudios.add(new Audio("Will not happen", R.raw.r30));
        listaAudios.add(new Audio("Wrong", R.raw.r31));
        listaAudios.add(new Audio("You're fired", R.raw.r32));

        // Twenty-three clips at indices 147 to 169, read by group 7; the last index here must
        // match the end of that range.
        listaAudios.add(new Audio("And i thank you", R.raw.v1));
        listaAudios.add(new Audio("Beautiful things", R.raw.v2));
        listaAudios.add(new Audio("General", R.raw.v3));
        listaAudios.add(new Audio("Great great relationships", R.raw.v4));
        listaAudios.add(new Audio("Greatest president", R.raw.v5));
        listaAudios.add(new Audio("I had truly great parents", R.raw.v6));
        listaAudios.add(new Audio("I love you", R.raw.v7));
        listaAudios.add(new Audio("I will be", R.raw.v8));
        listaAudios.add(new Audio("Incredible people", R.raw.v9));
        listaAudios.add(new Audio("It's gonna be a beautiful thing", R.raw.v10));
        listaAudios.add(new Audio("It's gonna happen", R.raw.v11));
        listaAudios.add(new Audio("Nasty", R.raw.v12));
        listaAudios.add(new Audio("Not so small", R.raw.v13));
        listaAudios.add(new Audio("Our great country", R.raw.v14));
        listaAudios.add(new Audio("Superstar", R.raw.v15));
        listaAudios.add(new Audio("The secret service", R.raw.v16));
        listaAudios.add(new Audio("This is so important to me", R.raw.v17));
        listaAudios.add(new Audio("This was tough", R.raw.v18));
        listaAudios.add(new Audio("Tremendous people", R.raw.v19));
        listaAudios.add(new Audio("Very long and very hard", R.raw.v20));
        listaAudios.add(new Audio("We have to get together", R.raw.v21));
        listaAudios.add(new Audio("We're going to dream of things", R.raw.v22));
        listaAudios.add(new Audio("What a great group", R.raw.v23));
    }

    private void selecionarFaixaAudios(int faixa) {
        // Each case gives inclusive start and end positions that match one block of additions; for
        // example group 3 reads 26 through 39, which is 14 clips. An end past 169 would make
        // List.get throw IndexOutOfBoundsException.
        switch (faixa) {
            case 1: recuperarAudios(0, 9); break;
            case 2: recuperarAudios(10, 25); break;
            case 3: recuperarAudios(26,39); break;
            case 4: recuperarAudios(40, 60); break;
            case 5: recuperarAudios(61, 114); break;
            case 6: recuperarAudios(115, 146); break;
            case 7: recuperarAudios(147,169); break;
            // Any other number, such as 0, 8 or a negative, falls back to the first group instead
            // of failing.
            default: recuperarAudios(0, 9); break;
        }

    }

    private void recuperarAudios(int inicio, int fim) {
        audiosSelecionados = new ArrayList<>();

        // Both bounds are inclusive, so the slice has fim minus inicio plus one entries: 61 to 114
        // gives 54.
        for (int i = inicio; i <= fim; i++) {
            // Adds the same Audio references held in listaAudios, not copies.
            audiosSelecionados.add(listaAudios.get(i));
        }
    }
}
