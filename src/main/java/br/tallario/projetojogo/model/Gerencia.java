/*
 * Holds one game's settings: name, background, number of squares, number of pawns (2 to 5), and
 * five pawn colours and player names. The full constructor starts from the defaults and overrides
 * them through the setters. Some setters re-prompt the user through dialogs until the value is
 * valid.
 */
package br.tallario.projetojogo.model;

import java.util.Objects;

import javax.swing.JOptionPane;

public class Gerencia {

	private String nomeJogo;
	private String background;
	private String qntCasas;
	private int qntPeoes;
	private String[] corPeao = new String[5];
	private String[] nomeJogador = new String[5];
		
		
	public Gerencia(){
		//Declarando valores default
		this.nomeJogo = "DefaultName";
		this.background = "Azul Claro";
		this.qntCasas = "36 casas";
		this.qntPeoes = 2;
		this.corPeao[0] = "Verde";
		this.corPeao[1] = "Amarelo";
		this.corPeao[2] = "Azul";
		this.corPeao[3] = "Branco";
		this.corPeao[4] = "Preto";
		this.nomeJogador[0] = "Jogador 1";
		this.nomeJogador[1] = "Jogador 2";
		this.nomeJogador[2] = "Jogador 3";
		this.nomeJogador[3] = "Jogador 4";
		this.nomeJogador[4] = "Jogador 5";
		}
	/**
	 * setQntPeoes must run before setCorPeao and setNomeJogador, because both loop up to qntPeoes.
	 * For example, peoes 3 copies slots 0 to 2 and leaves slots 3 and 4 at their defaults.
	 */
	public Gerencia(String nomeJogo, String qntCasas, int peoes, String background, String[] corPeao, String[] nomeJogador){
		//Parte dos valores default, mantidos quando a resposta for "Padrão" ou vazia
		this();
		this.setNomeJogo(nomeJogo);
		this.setQntCasas(qntCasas);
		this.setQntPeoes(peoes);
		this.setBackground(background);
		this.setCorPeao(corPeao);
		this.setNomeJogador(nomeJogador);
	}
	
	
	public void setNomeJogo(String nome){
		// The parameter never changes inside the loop, so a null or empty name keeps the dialog
		// showing until a non-empty name is typed. Cancel returns null and repeats it.
		do{
			if(nome == null || nome.equals("")){
			this.nomeJogo = JOptionPane.showInputDialog("ERRO. Nome Inválido. \nDigite um nome válido: ");
			}else{
				this.nomeJogo = nome;
				return;
			}
		}while(this.nomeJogo == null || this.nomeJogo.equals("")); 
		
	}
	public String getNomeJogo(){
		return this.nomeJogo;
	}
	
	public void setQntCasas(String qntCasas){
		//Recusa a escolha cancelada, como setBackground
		this.qntCasas = Objects.requireNonNull(qntCasas);
	}
	public String getQntCasas(){
		return this.qntCasas;
	}
	
	public void setQntPeoes(int qntPeoes){
		if(qntPeoes == 2 || qntPeoes == 3 || qntPeoes == 4 || qntPeoes == 5){
			this.qntPeoes = qntPeoes;
		}else{
			do{
				// A non-numeric answer or Cancel makes parseInt throw NumberFormatException
				// instead of asking again.
				this.qntPeoes = Integer.parseInt(JOptionPane.showInputDialog("ERRO. Quantidade de peões inválida. \nCom quantos peões deseja iniciar o jogo? (OBS: 2 a 5)"));				
			}while((this.qntPeoes != 2) && (this.qntPeoes != 3) && (this.qntPeoes != 4) && (this.qntPeoes != 5));
		}
	}
	public int getQntPeoes(){
		return this.qntPeoes;
	}
	
	public void setBackground(String background){
		//Usa o padrao caso "Padrão" seja a resposta do usuário
		if(!background.equals("Padrão")){
			this.background = background;
		}
	}
	public String getBackground(){
		return this.background;
	}
	
	public void setCorPeao(String[] corPeao){
		for(int x=0; x<this.qntPeoes; x++){
			// Each of the first qntPeoes entries must be non-null, since equals is called on it.
			if(!corPeao[x].equals("Padrão")){
				this.corPeao[x] = corPeao[x];
			}
		}
	}
	public String[] getCorPeao(){
		// Returns the internal array itself, so the caller's changes alter this object.
		return this.corPeao;
	}
	
	public void setNomeJogador(String nomeJogador[]){
		for(int x=0; x<this.qntPeoes; x++){
			if((nomeJogador[x] != null) && !nomeJogador[x].equals("")){
				this.nomeJogador[x] = nomeJogador[x];
			}
		}
	}
	public String[] getNomeJogador(){
		return this.nomeJogador;
	}
	
	

}
