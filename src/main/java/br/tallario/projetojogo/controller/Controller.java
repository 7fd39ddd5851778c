/*
 * Keeps the registered board games of a dice game in one shared static list and drives JOptionPane
 * dialogs to register, rename, edit, look up, delete and choose them. The methods pass data
 * through static fields: callers put the typed name in nome, buscar turns it into indice and flag,
 * and the edit and print methods then act on games.get(indice). escolhaJogo sets a separate index,
 * indiceDoJogo, which tabuleiroUsuario and jogar read. Each dialog method catches
 * NullPointerException, which is where a cancelled dialog (null) ends up, and
 * NumberFormatException from a non-numeric pawn count, and reports either one in a message box.
 */
package br.tallario.projetojogo.controller;

import br.tallario.projetojogo.model.Gerencia;
import br.tallario.projetojogo.view.GuiMenu;
import br.tallario.projetojogo.view.GuiPadrao;
import br.tallario.projetojogo.view.GuiTabuleiro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.swing.JOptionPane;

public class Controller {

	/**
	 * All registered games in registration order; every index below is a position in this list, so
	 * a removal shifts the games after it.
	 */
	static ArrayList<Gerencia> games = new ArrayList<>();

	/**
	 * Working object: cadastrarJogo replaces it for each registration, and the alter methods copy
	 * their new value into it as well as into the selected game.
	 */
	static Gerencia gerencia = new Gerencia();

	/**
	 * indice is set only by buscar and indiceDoJogo only by escolhaJogo, so the two can point at
	 * different games.
	 */
	static int op = 0, indice, indiceDoJogo;

	/**
	 * Holds the last result of buscar or of the duplicate-name check in cadastrarJogo.
	 */
	static boolean flag = false;

	/**
	 * nome is both the typed name that buscar matches and the text buffer of nomesDosJogos, so
	 * callers reassign it from a dialog after listing the names.
	 */
	static String nome, renomeia, opc;

	static GuiPadrao guiPadrao = new GuiPadrao();

	static GuiMenu guiMenu = new GuiMenu();

	/**
	 * The chosen text is stored as-is, and tabuleiroUsuario compares it with these exact strings
	 * to pick the board image.
	 */
	static Object[] casas = { "36 casas", "32 casas", "28 casas" };

	/**
	 * alterarBackground maps the typed digits 1 to 3 to these indices, so index 0 can be chosen
	 * only from the registration list.
	 */
	static Object[] fundo = { "Padrão", "Vermelho", "Amarelo", "Verde" };

	static Object[] coresPeao = { "Padrão", "Verde", "Amarelo", "Azul", "Branco", "Preto" };

	// iniciar o programa: carregar a classe já abre as telas guiPadrao e guiMenu
	public static void main(String[] args) {
	}

	// cadastrar game
	public static void cadastrarJogo() {
		// Turns false only when the user declines to retry after a duplicate name, and then
		// nothing is stored.
		boolean cadastrar = true;
		// Five slots, allocated fresh on each call so that no two games share these arrays; the
		// loops below rely on the pawn count being at most five.
		String corPeao[] = new String[5];
		String nomeJogador[] = new String[5];
		try {
			// When games is not empty, cancelling here gives null, and nome.equals then ends in
			// the NullPointerException handler.
			nome = JOptionPane.showInputDialog("Insira o nome do jogo");
			for (int y = 0; y < games.size(); y++) {
				// On a match, the inner loop asks again until buscar finds no clash or the user
				// answers anything but S; the outer loop then keeps checking the remaining entries
				// against the new name.
				flag = nome.equals(games.get(y).getNomeJogo());
				if (flag == true) {
					do {
						JOptionPane.showMessageDialog(null, "Já existe um jogo com esse nome", "AVISO",
								JOptionPane.WARNING_MESSAGE);
						nome = JOptionPane.showInputDialog("Deseja tentar novamente cadastrar um novo jogo? (S ou N)");
						if (nome.equalsIgnoreCase("s")) {
							nome = JOptionPane.showInputDialog("Insira outro nome para o jogo");
							// buscar rescans the whole list, so a new name that clashes with an
							// earlier entry is caught too.
							flag = buscar();
						} else {
							cadastrar = false;
							flag = false;
						}
					} while (flag == true);
				}
			}
			if (cadastrar == true) {
				// cada cadastro parte dos valores default
				gerencia = new Gerencia();
				gerencia.setNomeJogo(nome);
				gerencia.setQntCasas((String) JOptionPane.showInputDialog(null, "Quantidade de casas:", "Cadastro de Jogo",
						JOptionPane.PLAIN_MESSAGE, null, casas, casas[0]));
				// Integer.parseInt throws NumberFormatException for non-numeric text or a
				// cancelled dialog, which aborts the registration before anything is added to
				// games.
				gerencia.setQntPeoes(
						Integer.parseInt(JOptionPane.showInputDialog(null, "Quantos peões deseja iniciar o jogo? (OBS: 2 a 5 peões)")));
				gerencia.setBackground((String) JOptionPane.showInputDialog(null, "Qual plano de fundo deseja?", "Cadastro de Jogo",
						JOptionPane.PLAIN_MESSAGE, null, fundo, fundo[0]));
				// One colour dialog per pawn; with 3 pawns, slots 0 to 2 are filled and slots 3
				// and 4 stay null.
				for (int x = 0; x < gerencia.getQntPeoes(); x++) {
					corPeao[x] = (String) JOptionPane.showInputDialog(null, "Qual cor deseja para o peão " + (x + 1) + " ?",
							"Cadastro de Jogo", JOptionPane.PLAIN_MESSAGE, null, coresPeao, coresPeao[0]);

				}
				gerencia.setCorPeao(corPeao);
				for (int x = 0; x < gerencia.getQntPeoes(); x++) {
					nomeJogador[x] = JOptionPane.showInputDialog("Que nome deseja para o peão " + (x + 1) + "?");
				}
				gerencia.setNomeJogador(nomeJogador);
				// instaciando dados para nova posicao no vetor do arraylist
				games.add(new Gerencia(gerencia.getNomeJogo(), gerencia.getQntCasas(), gerencia.getQntPeoes(),
						gerencia.getBackground(), gerencia.getCorPeao(), gerencia.getNomeJogador()));
				JOptionPane.showMessageDialog(null, "Cadastro realizado com sucesso.");
			}
		} catch (NullPointerException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NullPointerException]");
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NumberFormatException]");
		}
	}

	// alterar nome game
	public static void alterarNome() {
		try {
			if (games.size() > 0) {
				// nomesDosJogos overwrites nome with the listing text, and the dialog result then
				// replaces it, which buscar needs.
				nome = JOptionPane.showInputDialog(nomesDosJogos() + "\n(OBS: Quando digitar, digite exatamente como se encontra o nome) "
						+ "\nDe qual jogo deseja fazer a alteração de nome?");
				// chamar funcao buscar
				if (buscar() == true) { // flag == true
					// buscar has just set indice, so the new text, stored as typed, goes to the
					// matched game.
					renomeia = JOptionPane.showInputDialog("Para qual nome deseja alterar?");
					games.get(indice).setNomeJogo(renomeia);
					JOptionPane.showMessageDialog(null, "Alteração realizada!", "Alteração Concluída",
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(null, "Não existe um jogo cadastrado com esse nome", "Alteração Não Efetuada",
							JOptionPane.WARNING_MESSAGE);
					// Cancelling gives null, and equalsIgnoreCase then ends in the
					// NullPointerException handler; S restarts the whole method recursively, and
					// any other answer returns.
					opc = JOptionPane.showInputDialog("Deseja tentar novamente? (S ou N)");
					if (opc.equalsIgnoreCase("S")) {
						alterarNome();
					}
				}
			} else {
				JOptionPane.showMessageDialog(null, "Não há nenhum jogo cadastrado.", "AVISO", JOptionPane.WARNING_MESSAGE);
			}
		} catch (NullPointerException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NullPointerException]");
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NumberFormatException]");
		}
	}

	// alterar a quantidade de casas do tabuleiro do game
	public static void alterarQntCasas() {
		try {
			if (games.size() > 0) {
				nome = JOptionPane.showInputDialog(nomesDosJogos() + "\n(OBS: Quando digitar, digite exatamente como se encontra o nome) "
						+ "\nDe qual jogo deseja fazer a alteração de quantidade de casas?");
				if (buscar() == true) {
					renomeia = (String) JOptionPane.showInputDialog(null, "Quantidade de casas:", "Cadastro de Jogo",
							JOptionPane.PLAIN_MESSAGE, null, casas, casas[0]);
					// Written to the working gerencia as well as to games.get(indice).
					gerencia.setQntCasas(renomeia);
					games.get(indice).setQntCasas(renomeia);
					JOptionPane.showMessageDialog(null, "Alteração realizada!", "Alteração Concluída",
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(null, "Não existe um jogo cadastrado com esse nome", "Alteração Não Efetuada",
							JOptionPane.WARNING_MESSAGE);
					opc = JOptionPane.showInputDialog("Deseja tentar novamente? (S ou N)");
					if (opc.equalsIgnoreCase("S")) {
						alterarQntCasas();
					}
				}
			} else {
				JOptionPane.showMessageDialog(null, "Não há nenhum jogo cadastrado.", "AVISO", JOptionPane.WARNING_MESSAGE);
			}
		} catch (NullPointerException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NullPointerException]");
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NumberFormatException]");
		}
	}

	// alterar a quantidade de peões do game
	public static void alterarQntPeoes() {
		try {
			if (games.size() > 0) {
				nome = JOptionPane.showInputDialog(nomesDosJogos() + "\n(OBS: Quando digitar, digite exatamente como se encontra o nome) "
						+ "\nDe qual jogo deseja fazer a alteração de quantidade de peões?");
				if (buscar() == true) {
					// Only the count changes here; the colour and name arrays from registration
					// are kept, and corPeoes and nomeJogador loop up to this new count over them.
					int qntPeoes = Integer.parseInt(
							JOptionPane.showInputDialog(null, "Quantos peões deseja iniciar o jogo? (OBS: 2 a 5 peões)"));
					gerencia.setQntPeoes(qntPeoes);
					games.get(indice).setQntPeoes(qntPeoes);
					JOptionPane.showMessageDialog(null, "Alteração realizada!", "Alteração Concluída",
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(null, "Não existe um jogo cadastrado com esse nome", "Alteração Não Efetuada",
							JOptionPane.WARNING_MESSAGE);
					opc = JOptionPane.showInputDialog("Deseja tentar novamente? (S ou N)");
					if (opc.equalsIgnoreCase("S")) {
						alterarQntPeoes();

					}
				}
			} else {
				JOptionPane.showMessageDialog(null, "Não há nenhum jogo cadastrado.", "AVISO", JOptionPane.WARNING_MESSAGE);
			}
		} catch (NullPointerException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NullPointerException]");
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NumberFormatException]");
		}
	}

	// alterar plano de fundo do game
	public static void alterarBackground() {
		try {
			if (games.size() > 0) {
				nome = JOptionPane.showInputDialog(nomesDosJogos() + "\n(OBS: Quando digitar, digite exatamente como se encontra o nome) "
						+ "\nDe qual jogo deseja fazer a alteração de plano de fundo?");
				if (buscar() == true) {
					renomeia = JOptionPane
							.showInputDialog("Qual plano de fundo deseja? \n" + "• 1. Vermelho\n" + "• 2. Amarelo\n" + "• 3. Verde");
					// o número da opção vale a cor de mesmo índice em fundo
					if (renomeia.matches("[1-3]")) {
						renomeia = (String) fundo[Integer.parseInt(renomeia)];
					}
					gerencia.setBackground(renomeia);
					games.get(indice).setBackground(renomeia);
					JOptionPane.showMessageDialog(null, "Alteração realizada!", "Alteração Concluída",
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(null, "Não existe um jogo cadastrado com esse nome", "Alteração Não Efetuada",
							JOptionPane.WARNING_MESSAGE);
					opc = JOptionPane.showInputDialog("Deseja tentar novamente? (S ou N)");
					if (opc.equalsIgnoreCase("S")) {
						alterarBackground();
					}
				}
			} else {
				JOptionPane.showMessageDialog(null, "Não há nenhum jogo cadastrado.", "AVISO", JOptionPane.WARNING_MESSAGE);
			}
		} catch (NullPointerException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NullPointerException]");
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NumberFormatException]");
		}

	}

	// buscar um jogo cadastrado e imprimir dados
	public static void buscarJogo() {
		try {
			if (games.size() > 0) {
				nome = JOptionPane
						.showInputDialog("(OBS: Quando digitar, digite exatamente como foi cadastrado)\n" + "Qual o nome do jogo que deseja buscar?");
				if (buscar() == true) { // flag == true
					JOptionPane.showMessageDialog(null, imprimirJogos());
				} else {
					JOptionPane.showMessageDialog(null, "Não existe um jogo cadastrado com esse nome", "Busca Indefinida",
							JOptionPane.WARNING_MESSAGE);
					// The prompt repeats while the answer is empty; because opc is static, once a
					// nested buscarJogo returns, this check reads whatever that call stored last.
					do {
						opc = JOptionPane.showInputDialog("Deseja tentar novamente? (S ou N)");
						if (opc.equalsIgnoreCase("S")) {
							buscarJogo();
						}
					} while (opc.equals("") || opc == null);

				}
			} else {
				JOptionPane.showMessageDialog(null, "Não há nenhum jogo cadastrado", "AVISO", JOptionPane.WARNING_MESSAGE);
			}
		} catch (NullPointerException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NullPointerException]");
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NumberFormatException]");
		}
	}

	// imprimir dados do jogo
	public static String imprimirJogos() {
		// Reads the game at indice, left by the caller's buscar; for example, "32 casas" with 3
		// pawns prints "Possui 32 casas e 3 peões".
		return "Nome do jogo - " + games.get(indice).getNomeJogo() + " \nPossui " + games.get(indice).getQntCasas() + " e "
				+ games.get(indice).getQntPeoes() + " peões" + " \nPlano de fundo: " + games.get(indice).getBackground() + "\n\n"
				+ corPeoes(indice) + "\n" + nomeJogador(indice);
	}

	// imprimir as cores dos peoes
	public static String corPeoes(int jogo) {
		String cor = "";
		// Example: 2 pawns coloured Verde and Azul give "Cor do peão 1 - Verde\nCor do peão 2 -
		// Azul\n".
		for (int x = 0; x < games.get(jogo).getQntPeoes(); x++) {
			cor = cor + "Cor do peão " + (x + 1) + " - " + games.get(jogo).getCorPeao()[x] + "\n";
		}
		return cor;
	}

	// imprimir nome do jogador
	public static String nomeJogador(int jogo) {
		// This local nome shadows the static field, so building the text leaves the name that
		// buscar matches untouched.
		String nome = "";
		for (int x = 0; x < games.get(jogo).getQntPeoes(); x++) {
			nome = nome + "Nome do peão " + (x + 1) + " - " + games.get(jogo).getNomeJogador()[x] + "\n";
		}
		return nome;
	}

	// percorrer o arraylist buscando nomes dos jogos
	public static String nomesDosJogos() {
		// Unlike nomeJogador, this writes to the static nome, so callers must set nome again
		// before calling buscar.
		nome = "Jogos cadastrados:\n";
		for (int x = 0; x < games.size(); x++) {
			nome = nome + games.get(x).getNomeJogo() + "\n";
		}
		return nome;
	}

	// excluir jogos cadastrados
	public static void excluirJogo() {
		try {
			if (games.size() > 0) {
				nome = JOptionPane.showInputDialog(nomesDosJogos()
						+ "\n(OBS: Quando digitar, digite exatamente como se encontra o nome) \nQual jogo deseja excluir?");
				if (buscar() == true) { // flag == true
					// Only s, in either case, deletes; any other answer leaves the list unchanged.
					opc = JOptionPane.showInputDialog("Tem certeza que deseja escluir jogo? (S ou N)");
					if (opc.equalsIgnoreCase("s")) {
						// Removes by object, so the first element equal to the matched one is
						// removed and later games shift down one place.
						games.remove(games.get(indice));
						JOptionPane.showMessageDialog(null, "Jogo excluído com sucesso");
					}
				} else {
					JOptionPane.showMessageDialog(null, "Não existe um jogo cadastrado com esse nome", "Busca Indefinida",
							JOptionPane.WARNING_MESSAGE);
					do {
						opc = JOptionPane.showInputDialog("Deseja tentar novamente? (S ou N)");
						if (opc.equalsIgnoreCase("S")) {
							excluirJogo();
						}
					} while (opc.equals("") || opc == null);
				}
			} else {
				JOptionPane.showMessageDialog(null, "Não nenhum jogo cadastrado", "AVISO", JOptionPane.WARNING_MESSAGE);
			}
		} catch (NullPointerException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NullPointerException]");
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Jogo não cadastrado [NumberFormatException]");
		}
	}

	// buscar jogo
	public static boolean buscar() {
		// Scans every entry without stopping, so with duplicate names indice ends at the last
		// match; when nothing matches, indice keeps its old value and false is returned.
		boolean encontrado = false;
		for (int y = 0; y < games.size(); y++) {
			// nome must already be set by the caller; a null nome throws NullPointerException
			// here, which the calling methods catch.
			flag = nome.equals(games.get(y).getNomeJogo());
			if (flag == true) {
				indice = y;
				encontrado = true;
			}
		}
		flag = encontrado;
		return flag;
	}

	// escolher jogo
	public static void escolhaJogo() {
		try {
			if (games.size() > 0) {
				// Names are kept in list order, so a position in jogo equals the same position in
				// games.
				Object[] jogo = new Object[games.size()];
				for (int x = 0; x < games.size(); x++) {
					jogo[x] = games.get(x).getNomeJogo();
				}
				// A cancelled choice returns null, and escolhido.equals then ends in the handler
				// showing "Jogo não escolhido".
				String escolhido = (String)JOptionPane.showInputDialog(null, "Escolha um dos jogos", "Jogar", JOptionPane.PLAIN_MESSAGE, null, jogo, jogo[0]);
				if (escolhido.equals("") && escolhido == null) {
					
				} else {
					// indexOf returns the first matching name, so with duplicate names the
					// earliest game is chosen; the index is assigned before the board window is
					// created.
					indiceDoJogo = Arrays.asList(jogo).indexOf(escolhido);
					new GuiTabuleiro();
				}
			} else {
				JOptionPane.showMessageDialog(null, "Não há nenhum jogo cadastrado.", "AVISO", JOptionPane.WARNING_MESSAGE);
			}
		} catch (NullPointerException e) {
			JOptionPane.showMessageDialog(null, "Jogo não escolhido ! [NullPointerException]");
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(null, "Jogo não escolhido ! [NumberFormatException]");
		}
	}

	// escolher imagem do tabuleiro conforme a quantidade de casas do jogo
	public static String tabuleiroUsuario() {
		// Any qntCasas text other than the three options leaves this null.
		String tabuleiro = null;
		if (games.get(indiceDoJogo).getQntCasas().equals("36 casas")) {
			tabuleiro = "/imagens/36.png";
		}
		if (games.get(indiceDoJogo).getQntCasas().equals("32 casas")) {
			tabuleiro = "/imagens/32.png";
		}
		if (games.get(indiceDoJogo).getQntCasas().equals("28 casas")) {
			tabuleiro = "/imagens/28.png";
		}
		return tabuleiro;
	}

	/**
	 * nextInt(6) gives 0 to 5, so the result is 1 to 6, using a new Random on each call.
	 */
	public static int faceDado() {
		Random dado = new Random();
		return dado.nextInt(6) + 1;
	}
	
	/**
	 * Console only: a single round in registration order, with one turn line and one roll per
	 * player, so 3 players print six lines.
	 */
	public static void jogar() {
		String nomeJogadores[] = games.get(indiceDoJogo).getNomeJogador();
		int jogadores = games.get(indiceDoJogo).getQntPeoes();
		for(int x =0; x < jogadores;x++) {
			System.out.println("Jogador " + nomeJogadores[x] + " sua vez");
			System.out.println("Face do dado: " + faceDado());
			
		}
	}
}
