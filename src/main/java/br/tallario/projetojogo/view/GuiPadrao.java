package br.tallario.projetojogo.view;

import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Base frame; every screen that extends it gets the same menus, all wired to the shared tratador.
 */
public class GuiPadrao extends JFrame{
	//Criando um tratador de eventos para a tela. 
	//Visto que ele eh de GuiPadrao podera ser utilizado por tela filhas.
	TratarEventos tratador = new TratarEventos();
	
	public GuiPadrao(){
		super("Nosce Te Ipsum");
		// GuiTabuleiro replaces this with a BorderLayout.
		setLayout(new FlowLayout());
		
		//Criando o menu
		JMenu menuArquivo = new JMenu("Arquivo");
		//Criando as opçoes do menu Arquivo
		menuArquivo.setMnemonic(KeyEvent.VK_1);
		// Each item's text is also its action command, matched word for word in TratarEventos;
		// renaming one needs the same change there.
		JMenuItem novoJogo = new JMenuItem("Novo Jogo");
		// Shortcuts are Ctrl plus a letter, distinct across both menus.
		novoJogo.setAccelerator(KeyStroke.getKeyStroke("control N"));
		menuArquivo.add(novoJogo);
		JMenuItem buscar = new JMenuItem("Buscar");
		buscar.setAccelerator(KeyStroke.getKeyStroke("control B"));
		menuArquivo.add(buscar);
		JMenuItem excluir = new JMenuItem("Excluir");
		excluir.setAccelerator(KeyStroke.getKeyStroke("control E"));
		menuArquivo.add(excluir);
		JMenuItem sair = new JMenuItem("Sair");
		sair.setAccelerator(KeyStroke.getKeyStroke("control S"));
		menuArquivo.add(sair);
		
		//Criando o segundo menu
		JMenu menuAlterar = new JMenu("Alterar");
		//Criando as opçoes do menu Alterar
		menuAlterar.setMnemonic(KeyEvent.VK_2);
		JMenuItem nomeJogo = new JMenuItem("Nome do Jogo");
		nomeJogo.setAccelerator(KeyStroke.getKeyStroke("control J"));
		menuAlterar.add(nomeJogo);
		JMenuItem qntCasas = new JMenuItem("Quantidade de Casas");
		qntCasas.setAccelerator(KeyStroke.getKeyStroke("control Q"));
		menuAlterar.add(qntCasas);
		JMenuItem qntPeoes = new JMenuItem("Quantidade de Peões");
		qntPeoes.setAccelerator(KeyStroke.getKeyStroke("control P"));
		menuAlterar.add(qntPeoes);
		JMenuItem backg = new JMenuItem("Plano de Fundo");
		backg.setAccelerator(KeyStroke.getKeyStroke("control F"));
		menuAlterar.add(backg);

		
		
		//Montando a barra de menu
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(menuArquivo);
		menuBar.add(menuAlterar);
		
		//Adicionando o menu a tela
		setJMenuBar(menuBar);
		
		//Adicionando o tratador de eventos no menu
		novoJogo.addActionListener(tratador);
		buscar.addActionListener(tratador);
		excluir.addActionListener(tratador);
		sair.addActionListener(tratador);
		nomeJogo.addActionListener(tratador);
		qntCasas.addActionListener(tratador);
		qntPeoes.addActionListener(tratador);
		backg.addActionListener(tratador);
		
		// The frame becomes visible here, before subclass constructors add their content and set
		// size and position.
		setVisible(true);
		//Faz com que a tela não seja redimensionada.
		setResizable(false);
		//Encerra a aplicação ao fechar a tela
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
