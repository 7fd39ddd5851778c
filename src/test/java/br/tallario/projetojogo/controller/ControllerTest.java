/*
 * Exercises the Swing menu application that Controller.main opens once, clicking its real menu
 * items and answering the modal JOptionPane dialogs from the test thread while the clicked action
 * waits on the event thread. Each test seeds Controller.games through jogo, runs an item through
 * executar, and checks the collected dialog messages and the resulting Gerencia state. The games
 * list and any open board windows are shared static state, so they are reset before every test and
 * only the main window is reused. Console output from the board is checked by swapping System.out.
 */
package br.tallario.projetojogo.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.tallario.projetojogo.model.Gerencia;
import br.tallario.projetojogo.view.GuiTabuleiro;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

//Testa cada tarefa pelas telas que Controller.main abre, respondendo os diálogos desta thread
public class ControllerTest {

	@BeforeClass
	public static void iniciar() {
		// Runs once for the whole class, so every test reuses the same Controller.guiMenu window.
		Controller.main(new String[0]);
	}

	@Before
	public void limpar() {
		// Since main runs only once, clearing the shared list and disposing boards keeps one
		// test's games and windows from leaking into the next.
		Controller.games.clear();
		for (Window w : Window.getWindows()) {
			if (w instanceof GuiTabuleiro) {
				w.dispose();
			}
		}
	}

	//Procura um componente, entrando também nos menus
	static Component achar(Container c, Predicate<Component> teste) {
		// A JMenu keeps its items in a popup rather than as children, so getMenuComponents is
		// needed to reach menu items; the search is depth-first and returns the first match in
		// child order.
		for (Component filho : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
			// A matching child is returned before its own children are searched; null means
			// nothing matched in that subtree.
			Component achado = teste.test(filho) ? filho : filho instanceof Container ? achar((Container) filho, teste) : null;
			if (achado != null) {
				return achado;
			}
		}
		return null;
	}

	static AbstractButton botao(Container c, String texto) {
		// Matches the exact text and returns null when no button or menu item has it.
		return (AbstractButton) achar(c, b -> b instanceof AbstractButton && texto.equals(((AbstractButton) b).getText()));
	}

	//Clica o botão ou item de menu e responde em ordem cada diálogo (null cancela); devolve as mensagens
	static List<String> executar(AbstractButton botao, String... respostas) throws Exception {
		// The latch tells the test thread when the click handler, including every modal dialog it
		// opened, has returned.
		CountDownLatch fim = new CountDownLatch(1);
		// doClick runs on the event thread; a modal dialog blocks the handler there but keeps
		// pumping events, so the test thread can find and answer it.
		SwingUtilities.invokeLater(() -> {
			botao.doClick();
			fim.countDown();
		});
		List<String> mensagens = new ArrayList<>();
		// Answers are used in order, one per dialog, so message-only dialogs still need an entry
		// such as "OK".
		for (String resposta : respostas) {
			mensagens.add(responder(resposta));
		}
		// Fails when fewer answers than dialogs were given, because the handler then stays blocked
		// on the unanswered one.
		assertTrue("a tarefa não terminou", fim.await(10, TimeUnit.SECONDS));
		return mensagens;
	}

	static String responder(String resposta) throws Exception {
		// One-element holder so the lambda run by invokeAndWait can hand the message back.
		String[] mensagem = new String[1];
		// Polls every 50 ms for up to 10 seconds, since the dialog appears some time after the
		// click was queued.
		for (long limite = System.currentTimeMillis() + 10000; System.currentTimeMillis() < limite; Thread.sleep(50)) {
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					// Only a showing dialog whose first content component is a JOptionPane is
					// answered.
					if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
						JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
						mensagem[0] = String.valueOf(pane.getMessage());
						// Input dialogs hold a text field, or a combo box when choices are
						// offered; plain message dialogs have neither and only get the button
						// press.
						Component campo = achar(pane, c -> c instanceof JTextField || c instanceof JComboBox);
						if (campo instanceof JComboBox) {
							((JComboBox<?>) campo).setSelectedItem(resposta);
						} else if (campo != null) {
							((JTextField) campo).setText(resposta);
						}
						// The button label comes from the look-and-feel for the pane's locale, so
						// matching works in any UI language; a null answer presses Cancel, any
						// other presses OK.
						String texto = UIManager.getString(resposta == null ? "OptionPane.cancelButtonText" : "OptionPane.okButtonText", pane.getLocale());
						((JButton) achar(pane, c -> c instanceof JButton && texto.equals(((JButton) c).getText()))).doClick();
						return;
					}
				}
			});
			// The message is set only when a dialog was found and answered in this poll.
			if (mensagem[0] != null) {
				return mensagem[0];
			}
		}
		// fail throws, so the following return only satisfies the compiler.
		fail("nenhum diálogo apareceu");
		return null;
	}

	static AbstractButton menu(String item) {
		return botao(Controller.guiMenu, item);
	}

	static Gerencia jogo(String nome, String casas, String... jogadores) {
		// Seeds a game with 2 pawns, background "Verde" and colours "Azul" and "Preto", added
		// straight to the list without any dialog.
		Gerencia jogo = new Gerencia(nome, casas, 2, "Verde", new String[] { "Azul", "Preto" }, jogadores);
		Controller.games.add(jogo);
		return jogo;
	}

	static GuiTabuleiro tabuleiro() {
		// Returns the first showing board, or null when none is open.
		for (Window w : Window.getWindows()) {
			if (w instanceof GuiTabuleiro && w.isShowing()) {
				return (GuiTabuleiro) w;
			}
		}
		return null;
	}

	@Test
	public void iniciaComAJanelaOsMenusEOBotao() {
		assertEquals("Nosce Te Ipsum", Controller.guiMenu.getTitle());
		assertTrue(Controller.guiMenu.isShowing());
		// Menus are buttons too, so both menus and their items are found by text.
		for (String item : new String[] { "Arquivo", "Novo Jogo", "Buscar", "Excluir", "Sair", "Alterar", "Nome do Jogo",
				"Quantidade de Casas", "Quantidade de Peões", "Plano de Fundo", "Iniciar Jogo" }) {
			assertNotNull(item, menu(item));
		}
	}

	@Test
	public void novoJogoCadastra() throws Exception {
		// Answers are name, squares, pawn count, background, three colours, three names, then OK
		// on the success message at index 10.
		List<String> mensagens = executar(menu("Novo Jogo"), "Xadrez", "28 casas", "3", "Amarelo", "Verde", "Preto", "Branco", "Ana",
				"Bia", "Caio", "OK");
		assertEquals("Cadastro realizado com sucesso.", mensagens.get(10));
		Gerencia jogo = Controller.games.get(0);
		assertEquals("Xadrez", jogo.getNomeJogo());
		assertEquals("28 casas", jogo.getQntCasas());
		assertEquals(3, jogo.getQntPeoes());
		assertEquals("Amarelo", jogo.getBackground());
		assertEquals("Branco", jogo.getCorPeao()[2]);
		assertEquals("Caio", jogo.getNomeJogador()[2]);
	}

	@Test
	public void buscarMostraOJogo() throws Exception {
		jogo("Xadrez", "28 casas", "Ana", "Bia");
		jogo("Xadrez II", "36 casas", "Duda", "Eva");
		// Index 0 is the name prompt, index 1 the data message.
		String dados = executar(menu("Buscar"), "Xadrez", "OK").get(1);
		assertTrue(dados, dados.contains("Nome do jogo - Xadrez \nPossui 28 casas e 2 peões \nPlano de fundo: Verde"));
		assertTrue(dados, dados.contains("Cor do peão 2 - Preto") && dados.contains("Nome do peão 1 - Ana"));
	}

	@Test
	public void excluirRemoveOJogo() throws Exception {
		jogo("Xadrez", "36 casas", "Ana", "Bia");
		jogo("Xadrez II", "28 casas", "Ana", "Bia");
		// "S" confirms; the message at index 2 follows the name and confirm prompts, and only the
		// exact name "Xadrez" is removed.
		assertEquals("Jogo excluído com sucesso", executar(menu("Excluir"), "Xadrez", "S", "OK").get(2));
		assertEquals(1, Controller.games.size());
		assertEquals("Xadrez II", Controller.games.get(0).getNomeJogo());
	}

	@Test
	public void alterarNomeCasasEFundo() throws Exception {
		Gerencia jogo = jogo("Xadrez", "28 casas", "Ana", "Bia");
		assertEquals("Alteração realizada!", executar(menu("Nome do Jogo"), "Xadrez", "Chess", "OK").get(2));
		assertEquals("Chess", jogo.getNomeJogo());
		executar(menu("Quantidade de Casas"), "Chess", "32 casas", "OK");
		assertEquals("32 casas", jogo.getQntCasas());
		// Cancelling the new value gives the error message and leaves the squares unchanged.
		assertEquals("Jogo não cadastrado [NullPointerException]", executar(menu("Quantidade de Casas"), "Chess", null, "OK").get(2));
		assertEquals("32 casas", jogo.getQntCasas());
		// Answer "1" yields "Vermelho", as asserted next.
		executar(menu("Plano de Fundo"), "Chess", "1", "OK");
		assertEquals("Vermelho", jogo.getBackground());
	}

	@Test
	public void alterarPeoesDaOPadraoAoNovoPeao() throws Exception {
		jogo("Xadrez", "28 casas", "Ana", "Bia");
		executar(menu("Quantidade de Peões"), "Xadrez", "3", "OK");
		String dados = executar(menu("Buscar"), "Xadrez", "OK").get(1);
		// Raising pawns from 2 to 3 gives the new pawn "Azul" and "Jogador 3".
		assertTrue(dados, dados.contains("Cor do peão 3 - Azul") && dados.contains("Nome do peão 3 - Jogador 3"));
	}

	@Test
	public void nomeJaCadastradoNaoCadastraDeNovo() throws Exception {
		jogo("Xadrez", "28 casas", "Ana", "Bia");
		jogo("Damas", "28 casas", "Ana", "Bia");
		// A taken name shows the warning and a retry question; "S" retries with another taken
		// name, whose warning is index 4, and "N" gives up.
		assertEquals("Já existe um jogo com esse nome", executar(menu("Novo Jogo"), "Damas", "OK", "S", "Xadrez", "OK", "N").get(4));
		// Cancelling the squares prompt at index 1 adds no game, so the count stays 2.
		assertEquals("Quantidade de casas:", executar(menu("Novo Jogo"), "Xa", null, "OK").get(1));
		assertEquals(2, Controller.games.size());
	}

	@Test
	public void respostaInvalidaEPerguntadaDeNovoEPadraoMantemODefault() throws Exception {
		executar(menu("Novo Jogo"), "Xadrez", "32 casas", "3", "Verde", "Preto", "Branco", "Azul", "Ana", "Bia", "Caio", "OK");
		// The error messages at indexes 1 and 4 are themselves prompts, answered with "Damas" and
		// "2"; "Padrão" keeps each default and empty names become "Jogador n".
		List<String> mensagens = executar(menu("Novo Jogo"), "", "Damas", "36 casas", "7", "2", "Padrão", "Padrão", "Padrão", "", "",
				"OK");
		assertTrue(mensagens.get(1).startsWith("ERRO. Nome Inválido."));
		assertTrue(mensagens.get(4).startsWith("ERRO. Quantidade de peões inválida."));
		Gerencia jogo = Controller.games.get(1);
		assertEquals("Damas", jogo.getNomeJogo());
		assertEquals(2, jogo.getQntPeoes());
		assertEquals("Azul Claro", jogo.getBackground());
		assertEquals("Amarelo", jogo.getCorPeao()[1]);
		assertEquals("Jogador 2", jogo.getNomeJogador()[1]);
		// A non-numeric pawn count ends the registration with the exception name in the message.
		assertEquals("Jogo não cadastrado [NumberFormatException]", executar(menu("Novo Jogo"), "Go", "36 casas", "dois", "OK").get(3));
	}

	@Test
	public void nomeInexistenteNaoEAchado() throws Exception {
		jogo("Xadrez", "28 casas", "Ana", "Bia");
		for (String item : new String[] { "Buscar", "Excluir", "Nome do Jogo", "Quantidade de Casas", "Quantidade de Peões", "Plano de Fundo" }) {
			// Index 0 asks the name, index 1 reports it missing, and "N" declines to try again.
			assertEquals(item, "Não existe um jogo cadastrado com esse nome", executar(menu(item), "Damas", "OK", "N").get(1));
		}
		assertEquals(1, Controller.games.size());
		Controller.games.clear();
		// With no games, Buscar reports it at once without asking for a name.
		assertEquals("Não há nenhum jogo cadastrado", executar(menu("Buscar"), "OK").get(0));
	}

	@Test
	public void iniciarJogoAbreOTabuleiroDoJogoEscolhido() throws Exception {
		jogo("A", "28 casas", "Ana", "Bia");
		jogo("B", "36 casas", "Caio", "Duda");
		// Choosing a game opens the board with no further dialog, so one answer suffices.
		executar(menu("Iniciar Jogo"), "A");
		JLabel imagem = (JLabel) achar(tabuleiro(), c -> c instanceof JLabel && ((JLabel) c).getIcon() != null);
		// A board of "28 casas" is shown with the image 28.png.
		assertTrue(((ImageIcon) imagem.getIcon()).getDescription().endsWith("/imagens/28.png"));
		// The closing event is sent on the event thread; the board goes away while the games stay.
		SwingUtilities.invokeAndWait(() -> tabuleiro().dispatchEvent(new WindowEvent(tabuleiro(), WindowEvent.WINDOW_CLOSING)));
		assertNull(tabuleiro());
		assertEquals(2, Controller.games.size());
	}

	@Test
	public void cancelarAEscolhaNaoAbreTabuleiro() throws Exception {
		jogo("A", "28 casas", "Ana", "Bia");
		assertTrue(executar(menu("Iniciar Jogo"), null, "OK").get(1).startsWith("Jogo não escolhido"));
		assertNull(tabuleiro());
	}

	@Test
	public void jogarDadoMostraOsJogadoresDoJogoEscolhidoComODado() throws Exception {
		jogo("A", "28 casas", "Ana", "Bia");
		jogo("B", "36 casas", "Caio", "Duda");
		// Searching B first shows that the board follows the game chosen, A, not the last one
		// searched.
		executar(menu("Buscar"), "B", "OK");
		executar(menu("Iniciar Jogo"), "A");
		PrintStream saida = System.out;
		ByteArrayOutputStream impresso = new ByteArrayOutputStream();
		// An autoflushing stream captures the prints; finally restores System.out even if the
		// click fails.
		System.setOut(new PrintStream(impresso, true));
		try {
			// Rolling the die opens no dialog, so no answers are passed.
			executar(botao(tabuleiro(), "Jogar Dado"));
		} finally {
			System.setOut(saida);
		}
		// \R matches any line break; each player gets a turn in order with a face from 1 to 6.
		assertTrue(impresso.toString(),
				impresso.toString().matches("Jogador Ana sua vez\\RFace do dado: [1-6]\\RJogador Bia sua vez\\RFace do dado: [1-6]\\R"));
	}
}
